// Stand-in for the ad SDK's interstitial ad (see StandInAd).
package app.example;

import android.content.Context;

public final class gf extends StandInAd {
    public String adUnitId;

    public gf(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the ad for the request. */
    public void a(cf adRequest) {
        load();
    }

    public void setAdListener(AdEventListener adListener) {
        this.listener = adListener;
    }
}
