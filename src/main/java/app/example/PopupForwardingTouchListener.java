/*
 * Touch forwarder for a PopupSpinner. When forwarding starts it makes sure the spinner's popup is
 * showing, and it exposes the dropdown popup as the forwarding target.
 */
package app.example;

import android.view.View;

public class PopupForwardingTouchListener extends TouchForwarder {
    public final PopupSpinner owner;
    public final PopupSpinner.DropdownPopup popupListener;

    public PopupForwardingTouchListener(PopupSpinner spinner, View view, PopupSpinner.DropdownPopup popupListener) {
        super(view);
        this.owner = spinner;
        this.popupListener = popupListener;
    }

    @Override // app.example.TouchForwarder
    public boolean onForwardingStarted() {
        // Returns true whether or not the popup was already showing, so forwarding always goes
        // ahead.
        if (!this.owner.popup.isShowing()) {
            this.owner.popup.show();
            return true;
        }
        return true;
    }

    @Override // app.example.TouchForwarder
    public ShowablePopup getPopupListener() {
        return this.popupListener;
    }
}
