package app.example;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.braroza.ludogame.CoinGetActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ludogamr.ludo.ludogame.R;

/**
 * Keeps the coin balance in SharedPreferences, and runs the more-apps flow: a progress dialog while
 * an interstitial loads, then the ad.
 */
public final class CoinManager {
    public static ProgressDialog progressDialog;
    public static InterstitialAd interstitialAd;

    public static int getCoins(Context context) {
        return prefs(context).getInt("coins", 0);
    }

    public static void addCoins(Context context, int coins) {
        prefs(context).edit().putInt("coins", getCoins(context) + coins).commit();
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("coins", Context.MODE_PRIVATE);
    }

    /**
     * Shows a new "Please wait..." dialog while an ad loads. It is not cancelable, so the back key
     * cannot dismiss it.
     */
    public static ProgressDialog showWaitDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismissWaitDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void openMoreApps(Activity activity) {
        progressDialog = showWaitDialog(activity);
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.apps_interstitial_ads_id));
        interstitialAd.setAdListener(new VideoAdListener(activity));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Yes on a player-count popup: count "0" opens the coin screen; any other takes 10 coins and
     * opens the game. The popup closes either way.
     */
    public static void playOrGetCoins(Dialog dialog, String playerCount, Class<?> game) {
        Context context = dialog.getContext();
        if ("0".equals(playerCount)) {
            context.startActivity(new Intent(context, CoinGetActivity.class));
        } else {
            addCoins(context, -10);
            context.startActivity(new Intent(context, game));
        }
        dialog.dismiss();
    }
}
