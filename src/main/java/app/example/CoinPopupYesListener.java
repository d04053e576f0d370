package app.example;

import android.app.Dialog;

import com.braroza.ludogame.CoinGetActivity;

/**
 * Yes on the coin screen's popup: closes it.
 */
public class CoinPopupYesListener extends DialogCloseListener {
    public final CoinGetActivity.CoinPopupHelper helper;

    public CoinPopupYesListener(CoinGetActivity.CoinPopupHelper helper, Dialog dialog) {
        super(dialog);
        this.helper = helper;
    }
}
