// Stand-in for the ad SDK's device version helper; only the layout listener removal its callers
// use, done with the platform call.
package app.example;

import android.view.ViewTreeObserver;

public class DeviceVersionHelper {
    public void removeGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
