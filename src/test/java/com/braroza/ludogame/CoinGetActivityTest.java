/*
 * Drives the coin screen under Robolectric. Each ad option shows the wait dialog, and idling the
 * main looper carries the ad through. The test then checks the stored coins, the counter text and
 * the popup title. Offline, both options must close the dialog with a "No ad" popup and add
 * nothing. The back button must finish the screen.
 */
package com.braroza.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import app.example.CoinManager;

import com.ludogamr.ludo.ludogame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoinGetActivityTest {

    /**
     * Reads the title view of the most recent dialog, which after each flow is the coin popup.
     */
    static String popupTitle() {
        Dialog popup = ShadowDialog.getLatestDialog();
        return ((TextView) popup.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void adOptionsAddTheirCoinsAfterTheAd() {
        CoinGetActivity activity = Robolectric.buildActivity(CoinGetActivity.class).setup().get();
        activity.findViewById(R.id.layout_get_5_coin).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // Runs the queued main-thread work that carries the ad through loading and closing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        // Coins start at 0 in each test's fresh preferences, so 5 comes from the interstitial
        // alone.
        assertEquals(5, CoinManager.getCoins(activity));
        assertEquals("+5 Coins", popupTitle());

        activity.findViewById(R.id.layout_get_10_coin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The video adds 10 to the earlier 5, and the counter shows the stored total.
        assertEquals(15, CoinManager.getCoins(activity));
        assertEquals("15", activity.coinsText.getText().toString());
        Dialog popup = ShadowDialog.getLatestDialog();
        // Clicking tv_cancle must dismiss the popup.
        popup.findViewById(R.id.tv_cancle).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void offlineGivesNoCoinsAndSaysSo() {
        CoinGetActivity activity = Robolectric.buildActivity(CoinGetActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the screen sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int option : new int[] {R.id.layout_get_5_coin, R.id.layout_get_10_coin}) {
            activity.findViewById(option).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each failed load must still close the wait dialog.
            assertFalse(activity.progressDialog.isShowing());
            assertEquals("No ad", popupTitle());
        }
        // Neither failure may add coins.
        assertEquals(0, CoinManager.getCoins(activity));
    }

    @Test
    public void backClosesTheScreen() {
        CoinGetActivity activity = Robolectric.buildActivity(CoinGetActivity.class).setup().get();
        activity.findViewById(R.id.back_btn).performClick();
        // isFinishing turns true once finish has run.
        assertTrue(activity.isFinishing());
    }
}
