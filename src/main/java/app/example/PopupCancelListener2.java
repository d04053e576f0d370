package app.example;

import android.app.Dialog;

import com.braroza.ludogame.CoinGetActivity;

/**
 * Cancel on the coin screen's popup: closes it.
 */
public class PopupCancelListener2 extends DialogCloseListener {
    public final CoinGetActivity.CoinPopupHelper helper;

    public PopupCancelListener2(CoinGetActivity.CoinPopupHelper helper, Dialog dialog) {
        super(dialog);
        this.helper = helper;
    }
}
