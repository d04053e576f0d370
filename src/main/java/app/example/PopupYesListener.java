package app.example;

import android.app.Dialog;
import android.view.View;

import com.braroza.ludogame.LudoMainSubCompActivity;
import com.braroza.ludogame.LudoVsCompActivity;
import com.braroza.ludogame.LudoVsCompTwoplayerActivity;

/**
 * Yes on the versus-computer popup: opens the game for 2 or 4 players for 10 coins, or the coin
 * screen for count "0".
 */
public class PopupYesListener implements View.OnClickListener {
    public final LudoMainSubCompActivity.PopupDialog popupDialog;
    public final String playerCount;
    public final Dialog dialog;

    public PopupYesListener(LudoMainSubCompActivity.PopupDialog popupDialog, String playerCount, Dialog dialog) {
        this.popupDialog = popupDialog;
        this.playerCount = playerCount;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Class<?> game = "2".equals(this.playerCount) ? LudoVsCompTwoplayerActivity.class : LudoVsCompActivity.class;
        CoinManager.playOrGetCoins(this.dialog, this.playerCount, game);
    }
}
