/*
 * Global-layout listener that forwards each callback to another listener held only through a
 * WeakReference, so registering this wrapper does not keep the wrapped listener reachable. After
 * the wrapped listener is collected, the next layout callback detaches the wrapper using the base
 * class's detach.
 */
package app.example;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

@Hide
public final class WeakGlobalLayoutListener extends ViewTreeListenerBase implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

    public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        super(view);
        this.listenerRef = new WeakReference<>(onGlobalLayoutListener);
    }

    @Override // app.example.ViewTreeListenerBase
    public final void attach(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnGlobalLayoutListener(this);
    }

    @Override // app.example.ViewTreeListenerBase
    public final void detachFrom(ViewTreeObserver viewTreeObserver) {
        // Removal goes through the device version helper rather than calling the observer
        // directly.
        GlobalServices.getDeviceVersionHelper().removeGlobalLayoutListener(viewTreeObserver, this);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Reads the reference once, so the null check and the forwarded call use the same object
        // even if collection happens in between.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.listenerRef.get();
        if (onGlobalLayoutListener != null) {
            onGlobalLayoutListener.onGlobalLayout();
        } else {
            // The wrapped listener was garbage collected, so stop observing.
            detach();
        }
    }
}
