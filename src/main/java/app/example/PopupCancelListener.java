/*
 * Keeps the versus-computer popup's helper beside the dialog. A click runs the inherited onClick,
 * which only dismisses that dialog.
 */
package app.example;

import android.app.Dialog;

import com.braroza.ludogame.LudoMainSubCompActivity;

/**
 * Cancel on the versus-computer popup: closes it.
 */
public class PopupCancelListener extends DialogCloseListener {
    public final LudoMainSubCompActivity.PopupDialog helper;

    public PopupCancelListener(LudoMainSubCompActivity.PopupDialog helper, Dialog dialog) {
        super(dialog);
        this.helper = helper;
    }
}
