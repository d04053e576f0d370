package app.example;

import com.braroza.ludogame.CoinGetActivity;

/**
 * The coin screen's rewarded video: shown once loaded, and worth 10 coins when its reward comes.
 */
public class RewardedVideoListener extends CoinAdListener {

    public RewardedVideoListener(CoinGetActivity activity) {
        super(activity);
    }

    @Override
    public void onAdLoaded() {
        closeProgress();
        this.activity.videoAd.show();
    }

    @Override
    public void onAppEvent(AppEventData appEventData) {
        reward(10);
    }
}
