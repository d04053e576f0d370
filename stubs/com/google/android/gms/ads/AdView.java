// Stand-in for the ad SDK's banner view: no ad server is reached; the view only holds its place.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a banner request. */
    public void loadAd(AdRequest adRequest) {
    }
}
