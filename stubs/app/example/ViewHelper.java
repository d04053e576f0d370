// Stand-in for the ad SDK's view update helper; views are not updated here.
package app.example;

import android.view.View;

public final class ViewHelper {
    public static void updateView(ViewHelper helper, View view, ViewListener listener, int remaining) {
    }
}
