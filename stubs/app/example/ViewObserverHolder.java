// Stand-in for the ad SDK's holder of a view tree observer and its layout listener.
package app.example;

import android.view.ViewTreeObserver;

public class ViewObserverHolder {
    public ViewTreeObserver observer;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
