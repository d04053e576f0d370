/*
 * Keeps the player-count popup's helper beside the dialog. A click runs the inherited onClick,
 * which only dismisses that dialog.
 */
package app.example;

import android.app.Dialog;

import com.braroza.ludogame.LudoMainSubActivity;

/**
 * Cancel on the player-count popup: closes it.
 */
public class PlayerPopupCancelListener extends DialogCloseListener {
    public final LudoMainSubActivity.PlayerPopupHelper helper;

    public PlayerPopupCancelListener(LudoMainSubActivity.PlayerPopupHelper helper, Dialog dialog) {
        super(dialog);
        this.helper = helper;
    }
}
