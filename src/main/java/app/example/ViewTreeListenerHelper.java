/*
 * Registers an optional global-layout listener and an optional scroll-changed listener while the
 * view is both visible and attached to a window. The listeners are removed when either of those
 * conditions ends. show/hide and onAttachedToWindow/onDetachedFromWindow each update one flag, and
 * attachListeners runs only when both flags are true. listenersAdded stops the listeners from
 * being registered twice. Attaching uses both the activity's decor-view observer and
 * ViewTreeListeners for the view itself.
 */
package app.example;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

@Hide
public final class ViewTreeListenerHelper {
    public Activity activity;
    public final View view;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    public boolean attachedToWindow = false;
    public boolean visible = false;
    public boolean listenersAdded = false;

    public ViewTreeListenerHelper(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener
            globalLayoutListener, ViewTreeObserver.OnScrollChangedListener scrollChangedListener) {
        this.activity = activity;
        this.view = view;
        this.globalLayoutListener = globalLayoutListener;
        this.scrollChangedListener = scrollChangedListener;
    }

    /**
     * Walks from activity to window to decor view and returns null if any of them is missing, so
     * callers can skip registration instead of failing.
     */
    public static ViewTreeObserver getViewTreeObserver(Activity activity) {
        Window window;
        View decorView;
        if (activity == null || (window = activity.getWindow()) == null || (decorView = window.getDecorView()) == null) {
            return null;
        }
        return decorView.getViewTreeObserver();
    }

    public final void show() {
        this.visible = true;
        // Attaches only if the view is already in a window. Otherwise onAttachedToWindow attaches
        // later, once show has set visible.
        if (this.attachedToWindow) {
            attachListeners();
        }
    }

    public final void hide() {
        this.visible = false;
        detachListeners();
    }

    public final void attachListeners() {
        if (!this.listenersAdded) {
            if (this.globalLayoutListener != null) {
                // The decor-view observer may be null. The view-level ViewTreeListeners.attach
                // below still runs in that case.
                ViewTreeObserver viewTreeObserver = getViewTreeObserver(this.activity);
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
                }
                GlobalServices.getDebugHelper();
                ViewTreeListeners.attach(this.view, this.globalLayoutListener);
            }
            if (this.scrollChangedListener != null) {
                ViewTreeObserver viewTreeObserver = getViewTreeObserver(this.activity);
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnScrollChangedListener(this.scrollChangedListener);
                }
                GlobalServices.getDebugHelper();
                ViewTreeListeners.attach(this.view, this.scrollChangedListener);
            }
            // Set even when no decor-view observer was found, so nothing is registered again until
            // detachListeners clears it.
            this.listenersAdded = true;
        }
    }

    public final void detachListeners() {
        // With no activity nothing is removed and listenersAdded stays true.
        if (this.activity != null && this.listenersAdded) {
            if (this.globalLayoutListener != null) {
                ViewTreeObserver viewTreeObserver = getViewTreeObserver(this.activity);
                if (viewTreeObserver != null) {
                    GlobalServices.getDeviceVersionHelper().removeGlobalLayoutListener(viewTreeObserver, this.globalLayoutListener);
                }
            }
            if (this.scrollChangedListener != null) {
                ViewTreeObserver viewTreeObserver = getViewTreeObserver(this.activity);
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnScrollChangedListener(this.scrollChangedListener);
                }
            }
            this.listenersAdded = false;
        }
    }

    /**
     * Later attach and detach calls look up the observer through whichever activity is stored here
     * at that moment.
     */
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void onAttachedToWindow() {
        this.attachedToWindow = true;
        // Mirror of show: attaches only if show was already called.
        if (this.visible) {
            attachListeners();
        }
    }

    public final void onDetachedFromWindow() {
        this.attachedToWindow = false;
        detachListeners();
    }
}
