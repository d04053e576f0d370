/*
 * Runs each of nine game screens through the back-key exit prompt. Each screen must start with its
 * running flag set. No must keep the screen open with the flag still set, and Yes must finish it
 * and clear the flag. Where a screen exposes an interstitialAd field, that ad must be loaded
 * before Yes and not loaded after it.
 */
package com.braroza.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    /**
     * onKeyDown must consume the back key and show an alert. The chosen button is then clicked,
     * and idling the main looper lets its handler's work run.
     */
    static void pressBackAndAnswer(Activity activity, int answer) {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the static flag by reflection. GameActivity calls it isRunning, and the other screens
     * call it gameActive.
     */
    static Object flag(Class<?> screen) throws Exception {
        return screen.getField(screen == GameActivity.class ? "isRunning" : "gameActive").get(null);
    }

    @Test
    public void backAsksToExitAndYesClosesAndClearsTheFlag() throws Exception {
        Class<?>[] screens = {GameActivity.class, VsCompGameActivity.class, TwoPlayerGameActivity.class,
                MultiPlayerGameActivity.class, LudoTwoplayerActivity.class, LudoThreeplayerActivity.class,
                LudoMultiplayerActivity.class, LudoVsCompActivity.class, LudoVsCompTwoplayerActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            // Idling lets start-up work, such as loading the ad, finish before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Boolean.TRUE, flag(screen));

            pressBackAndAnswer(activity, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(activity.isFinishing());
            assertEquals(Boolean.TRUE, flag(screen));

            // Stays null for screens without the field, which skips the ad check after exit.
            InterstitialAd interstitial = null;
            try {
                // getField finds only public fields, so a screen without a public interstitialAd
                // lands in the catch.
                interstitial = (InterstitialAd) screen.getField("interstitialAd").get(activity);
                assertTrue(interstitial.isLoaded());
            } catch (NoSuchFieldException noAd) {
                // Only the three versus-computer screens show an interstitial on exit.
            }
            pressBackAndAnswer(activity, DialogInterface.BUTTON_POSITIVE);
            assertTrue(activity.isFinishing());
            assertEquals(Boolean.FALSE, flag(screen));
            if (interstitial != null) {
                // After Yes the ad must report not loaded, as an interstitial does once it has
                // been shown.
                assertFalse(interstitial.isLoaded());
            }
        }
    }
}
