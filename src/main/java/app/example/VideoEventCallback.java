/*
 * Binder-capable listener for ad lifecycle events: load, failure with an error code, open, close,
 * impression, leaving the app, video end and a reward-carrying app event.
 */
package app.example;

import android.os.IInterface;

public interface VideoEventCallback extends IInterface {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdImpression();

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    void onAppEvent(RewardItem rewardItem);

    void onVideoEnd();
}
