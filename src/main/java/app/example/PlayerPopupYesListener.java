/*
 * Turns the player count chosen on the popup into a game screen class. It hands both to
 * CoinManager.playOrGetCoins, which charges coins or opens the coin screen, then closes the popup.
 */
package app.example;

import android.app.Dialog;
import android.view.View;

import com.braroza.ludogame.LudoMainSubActivity;
import com.braroza.ludogame.LudoMultiplayerActivity;
import com.braroza.ludogame.LudoThreeplayerActivity;
import com.braroza.ludogame.LudoTwoplayerActivity;

/**
 * Yes on the player-count popup: opens the game for 2, 3 or 4 players for 10 coins, or the coin
 * screen for count "0".
 */
public class PlayerPopupYesListener implements View.OnClickListener {
    public final LudoMainSubActivity.PlayerPopupHelper helper;
    public final String playerCount;
    public final Dialog dialog;

    public PlayerPopupYesListener(LudoMainSubActivity.PlayerPopupHelper helper, String playerCount, Dialog dialog) {
        this.helper = helper;
        this.playerCount = playerCount;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any count other than "2" or "3", including "0", maps to the four-player screen. For "0",
        // playOrGetCoins ignores the class and opens the coin screen instead.
        Class<?> game = "2".equals(this.playerCount) ? LudoTwoplayerActivity.class
                : "3".equals(this.playerCount) ? LudoThreeplayerActivity.class : LudoMultiplayerActivity.class;
        CoinManager.playOrGetCoins(this.dialog, this.playerCount, game);
    }
}
