package app.example;

import android.app.Dialog;

import com.braroza.ludogame.CoinGetActivity;

/**
 * Cancel on the coin screen's popup: closes it.
 */
public class CoinPopupCancelListener extends DialogCloseListener {
    public final CoinGetActivity.CoinPopupHelper helper;

    public CoinPopupCancelListener(CoinGetActivity.CoinPopupHelper helper, Dialog dialog) {
        super(dialog);
        this.helper = helper;
    }
}
