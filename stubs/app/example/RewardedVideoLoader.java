// Stand-in for the ad SDK's entry point that hands out the application's one rewarded video ad.
package app.example;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class RewardedVideoLoader {
    public static RewardedVideoAd instance;

    public static synchronized RewardedVideoAd getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new RewardedVideoAd(application);
        }
        return instance;
    }
}
