/*
 * When its view leaves the window, this removes the owner's global layout listener from a live
 * ViewTreeObserver. It then unregisters itself, so the cleanup runs once per registration.
 */
package app.example;

import android.view.View;
import android.view.ViewTreeObserver;

public class DetachCleanupListener implements View.OnAttachStateChangeListener {

    public final ViewObserverHolder owner;

    public DetachCleanupListener(ViewObserverHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View view) {}

    @Override
    public void onViewDetachedFromWindow(View view) {
        ViewTreeObserver viewTreeObserver = this.owner.observer;

        // A null observer means nothing is removed; the listener only unregisters itself.
        if (viewTreeObserver != null) {
            // A dead ViewTreeObserver throws IllegalStateException when called, so the view's
            // current observer replaces it in the owner before the removal.
            if (!viewTreeObserver.isAlive()) {
                this.owner.observer = view.getViewTreeObserver();
            }

            this.owner.observer.removeGlobalOnLayoutListener(this.owner.layoutListener);
        }

        // Removing itself stops later detaches from repeating the cleanup.
        view.removeOnAttachStateChangeListener(this);
    }
}
