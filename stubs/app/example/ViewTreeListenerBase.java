// Stand-in for the ad SDK's view tree listener base: detaches from the view's live observer.
package app.example;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public abstract class ViewTreeListenerBase {
    public final WeakReference<View> viewRef;

    public ViewTreeListenerBase(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public abstract void attach(ViewTreeObserver observer);

    public abstract void detachFrom(ViewTreeObserver observer);

    /**
     * Does nothing once the view is collected or its observer is no longer alive.
     */
    public final void detach() {
        View view = viewRef.get();
        if (view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                detachFrom(observer);
            }
        }
    }
}
