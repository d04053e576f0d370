// Stand-in for the ad SDK's interstitial ad (see StandInAd).
package com.google.android.gms.ads;

import android.content.Context;

import app.example.AdEventListener;
import app.example.StandInAd;

public final class InterstitialAd extends StandInAd {
    public String adUnitId;

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the ad for the request. */
    public void loadAd(AdRequest adRequest) {
        load();
    }

    public void setAdListener(AdEventListener adListener) {
        this.listener = adListener;
    }
}
