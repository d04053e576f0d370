// Stand-in for the ad SDK's rewarded video ad (see StandInAd): a shown video hands its reward to
// onAppEvent before it closes.
package app.example;

import android.content.Context;

public final class lj extends StandInAd {
    public String adUnitId;

    public lj(Context context) {
        super(context);
    }

    public void a(AdEventListener adListener) {
        this.listener = adListener;
    }

    /** Loads a video of the unit for the request. */
    public void a(String adUnitId, cf adRequest) {
        this.adUnitId = adUnitId;
        load();
    }

    @Override
    public void onShown(AdEventListener adEventListener) {
        adEventListener.onAppEvent(new AppEventData());
    }
}
