// Stand-in for the ad SDK's interstitial ad (see StandInAd).
package com.google.android.gms.ads;

import android.content.Context;

import app.example.AdEventListener;
import app.example.StandInAd;

public final class InterstitialAd extends StandInAd {
    public InterstitialAd(Context context) {
        super(context);
    }

    /** No ad server is reached, so the unit is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the ad for the request. */
    public void loadAd(AdRequest adRequest) {
        load();
    }

    public void setAdListener(AdEventListener adListener) {
        this.listener = adListener;
    }
}
