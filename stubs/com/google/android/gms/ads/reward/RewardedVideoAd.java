// Stand-in for the ad SDK's rewarded video ad (see StandInAd): a shown video hands its reward to
// onAppEvent before it closes.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import app.example.AdEventListener;
import app.example.AppEventData;
import app.example.StandInAd;

public final class RewardedVideoAd extends StandInAd {
    public String adUnitId;

    public RewardedVideoAd(Context context) {
        super(context);
    }

    public void setRewardedVideoAdListener(AdEventListener adListener) {
        this.listener = adListener;
    }

    /** Loads a video of the unit for the request. */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        this.adUnitId = adUnitId;
        load();
    }

    @Override
    public void onShown(AdEventListener adEventListener) {
        adEventListener.onAppEvent(new AppEventData());
    }
}
