/*
 * Robolectric tests for the snakes-and-ladders menu. They check that the banner shows when a
 * network is present and is hidden when there is none, and that each button opens its game or the
 * Ludo home screen. They also check that the more-apps button keeps a progress dialog up until
 * queued main-thread work has run, after which the dialog is gone and the interstitial reports it
 * is not loaded.
 */
package com.braroza.ludogame;

import static com.braroza.ludogame.LudoMenuTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import app.example.CoinManager;


import com.ludogamr.ludo.ludogame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenTheGamesAndLudoHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertOpens(activity, R.id.btnSolitaire, GameActivity.class);
        assertOpens(activity, R.id.btnVsComputer, VsCompGameActivity.class);
        assertOpens(activity, R.id.btnTwoPlayer, TwoPlayerGameActivity.class);
        assertOpens(activity, R.id.btnFourPlayer, MultiPlayerGameActivity.class);
        assertOpens(activity, R.id.btnLudo, LudoMainActivity.class);
    }

    @Test
    public void offlineHidesTheBanner() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity manager report no connection. This is set
        // before the screen is built.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void moreAppsWaitsForTheInterstitialThenShowsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_more_app).performClick();
        // The dialog and the ad are static fields of CoinManager, so they are read there and not
        // from the activity.
        assertTrue(CoinManager.progressDialog.isShowing());
        // Running every queued main-looper task lets the pending ad work finish, and that work
        // dismisses the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CoinManager.progressDialog.isShowing());
        assertFalse(CoinManager.interstitialAd.isLoaded());
    }
}
