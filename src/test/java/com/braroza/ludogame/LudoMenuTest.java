/*
 * Robolectric tests for the Ludo menu screens. The home screen credits a first-launch coin bonus
 * only once, shows a new balance after a pause and resume, and opens a screen from each button.
 * The player-count popups charge ten coins on yes, or send the player to the coin screen when the
 * balance is zero. Their "No" button only closes the popup. The click-and-check helpers are shared
 * with MainActivityTest, which imports assertOpens statically.
 */
package com.braroza.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import app.example.CoinManager;

import com.ludogamr.ludo.ludogame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LudoMenuTest {

    /**
     * Clicks the view, then takes the next intent Robolectric recorded for the activity and
     * compares its target class. getNextStartedActivity removes the intent it returns, so several
     * calls in a row each check their own click, in click order. If the click started nothing, the
     * result is null and the chain throws NullPointerException, which fails the test.
     */
    static void assertOpens(Activity activity, int viewId, Class<?> target) {
        activity.findViewById(viewId).performClick();
        assertEquals(target.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeGivesFirstLaunchBonusOnceAndOpensItsScreens() {
        // The controller is kept so that the same screen can be paused and resumed later.
        ActivityController<LudoMainActivity> controller = Robolectric.buildActivity(LudoMainActivity.class).setup();
        LudoMainActivity activity = controller.get();
        assertEquals("50", activity.coinsText.getText().toString());
        // A second home screen is built only for its first-launch step. The balance still reading
        // 50 afterwards shows the bonus was not paid twice.
        Robolectric.buildActivity(LudoMainActivity.class).setup();
        assertEquals(50, CoinManager.getCoins(activity));

        CoinManager.addCoins(activity, 7);
        // The balance is now 50 + 7 = 57, but the label is only expected to show it after the
        // pause and resume.
        controller.pause().resume();
        assertEquals("57", activity.coinsText.getText().toString());

        assertOpens(activity, R.id.btnLudoMultiplayer, LudoMainSubActivity.class);
        assertOpens(activity, R.id.btnLudoVsComp, LudoMainSubCompActivity.class);
        assertOpens(activity, R.id.btnSnkLad, MainActivity.class);
        assertOpens(activity, R.id.btn_more_app, CoinGetActivity.class);
        assertOpens(activity, R.id.layout_coin, CoinGetActivity.class);
    }

    /**
     * Moves the balance to coinsBefore by adding the difference, which can be negative: from 10
     * coins to 0, it adds -10. It then presses yes in the popup and checks the balance that is
     * left.
     */
    static void assertYes(Activity activity, int buttonId, Class<?> target, int coinsBefore, int coinsAfter) {
        CoinManager.addCoins(activity, coinsBefore - CoinManager.getCoins(activity));
        assertOpensFromPopup(activity, buttonId, R.id.tv_yes, target);
        assertEquals(coinsAfter, CoinManager.getCoins(activity));
    }

    static void assertOpensFromPopup(Activity activity, int buttonId, int popupButtonId, Class<?> target) {
        activity.findViewById(buttonId).performClick();
        // getLatestDialog returns the dialog shown most recently, so the popup must be the last
        // dialog the button opened.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(popupButtonId).performClick();
        // The popup has to close itself before the next screen starts, or this check fails.
        assertFalse(popup.isShowing());
        assertEquals(target.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerCountPopupsTakeTenCoinsOrOfferCoins() {
        Activity sub = Robolectric.buildActivity(LudoMainSubActivity.class).setup().get();
        // With 20 coins, yes costs ten and leaves 10.
        assertYes(sub, R.id.btnLudoTwoPlayer, LudoTwoplayerActivity.class, 20, 10);
        assertYes(sub, R.id.btnLudoThreePlayer, LudoThreeplayerActivity.class, 20, 10);
        assertYes(sub, R.id.btnLudoMultiplayer, LudoMultiplayerActivity.class, 20, 10);
        // At 0 coins, yes opens the coin screen instead and nothing is taken.
        assertYes(sub, R.id.btnLudoTwoPlayer, CoinGetActivity.class, 0, 0);

        Activity comp = Robolectric.buildActivity(LudoMainSubCompActivity.class).setup().get();
        // The vs-computer popups charge ten as well: 15 becomes 5.
        assertYes(comp, R.id.btnLudoVsCompTwoPlayer, LudoVsCompTwoplayerActivity.class, 15, 5);
        assertYes(comp, R.id.btnLudoVsCompMultiplayer, LudoVsCompActivity.class, 15, 5);
        assertYes(comp, R.id.btnLudoVsCompMultiplayer, CoinGetActivity.class, 0, 0);
    }

    @Test
    public void otherPopupButtonClosesIt() {
        for (Class<? extends Activity> screen : java.util.List.of(LudoMainSubActivity.class, LudoMainSubCompActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Setting 20 coins means the popup that appears is the paying one, not the offer to
            // get coins.
            CoinManager.addCoins(activity, 20 - CoinManager.getCoins(activity));
            activity.findViewById(screen == LudoMainSubActivity.class ? R.id.btnLudoTwoPlayer : R.id.btnLudoVsCompTwoPlayer).performClick();
            Dialog popup = ShadowDialog.getLatestDialog();
            TextView no = popup.findViewById(R.id.tv_cancle);
            assertEquals("No", no.getText().toString());
            no.performClick();
            assertFalse(popup.isShowing());
            // A freshly built screen has no earlier intents, so null here proves that "No" started
            // nothing.
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            assertEquals(20, CoinManager.getCoins(activity));
        }
    }
}
