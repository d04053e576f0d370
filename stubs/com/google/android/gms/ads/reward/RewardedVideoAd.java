// Stand-in for the ad SDK's rewarded video ad (see StandInAd): a shown video hands its reward to
// onAppEvent before it closes.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import app.example.AdEventListener;
import app.example.AppEventData;
import app.example.StandInAd;

public final class RewardedVideoAd extends StandInAd {
    public RewardedVideoAd(Context context) {
        super(context);
    }

    public void setRewardedVideoAdListener(AdEventListener adListener) {
        this.listener = adListener;
    }

    /** Loads a video for the request; no ad server is reached, so the unit is not used. */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        load();
    }

    @Override
    public void onShown(AdEventListener adEventListener) {
        adEventListener.onAppEvent(new AppEventData());
    }
}
