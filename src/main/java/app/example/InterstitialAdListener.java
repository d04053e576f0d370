package app.example;

import com.braroza.ludogame.CoinGetActivity;

/**
 * The coin screen's interstitial: shown once loaded, and worth 5 coins when closed.
 */
public class InterstitialAdListener extends CoinAdListener {

    public InterstitialAdListener(CoinGetActivity activity) {
        super(activity);
    }

    @Override
    public void onAdLoaded() {
        closeProgress();
        this.activity.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        reward(5);
    }
}
