// Stand-in for the ad SDK's ad event listener.
package app.example;

public interface AdEventListener {
    void onAppEvent(AppEventData appEventData);

    void onAdImpression();

    void onVideoEnd();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdLoaded();

    void onAdLeftApplication();

    void onAdOpened();
}
