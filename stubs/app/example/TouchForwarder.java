// Stand-in for the support library's touch forwarder to a popup.
package app.example;

import android.view.View;

public abstract class TouchForwarder {
    public final View view;

    public TouchForwarder(View view) {
        this.view = view;
    }

    public abstract boolean onForwardingStarted();

    public abstract ShowablePopup getPopupListener();
}
