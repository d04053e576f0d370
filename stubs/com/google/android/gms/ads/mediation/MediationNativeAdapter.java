// Stand-in for the ad SDK's native mediation adapter interface.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
