// Stand-in for the ad SDK's view visibility tracking; views are not tracked here.
package app.example;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewTreeListeners {
    public static void attach(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
    }

    public static void attach(View view, ViewTreeObserver.OnScrollChangedListener listener) {
    }
}
