// Stand-in for the ad SDK's entry point that hands out the application's one rewarded video ad.
package app.example;

import android.content.Context;

public final class RewardedVideoLoader {
    public static lj instance;

    public static synchronized lj getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new lj(application);
        }
        return instance;
    }
}
