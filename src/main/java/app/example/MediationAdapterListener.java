/*
 * Callbacks through which a mediation native adapter reports load success or failure, metadata
 * changes, impressions, requests and named events, and the opened, closed, left-application and
 * clicked stages.
 */
package app.example;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public interface MediationAdapterListener {
 void onAdLoaded(MediationNativeAdapter adapter);

 /**
  * The error code is a plain int, and this interface defines no set of allowed values.
  */
 void onAdFailedToLoad(MediationNativeAdapter adapter,
                       int errorCode);

 void onAdMetadataChanged(MediationNativeAdapter adapter,
                          AdMetadata adMetadata);

 void onAdImpression(MediationNativeAdapter adapter,
                     AdImpression adImpression);

 void onAdRequested(MediationNativeAdapter adapter,
                    AdRequestData adRequestData);

 void onAdEvent(MediationNativeAdapter adapter,
                AdRequestData adRequestData,
                String s);

 void onAdOpened(MediationNativeAdapter adapter);

 void onAdClosed(MediationNativeAdapter adapter);

 void onAdLeftApplication(MediationNativeAdapter adapter);

 void onAdClicked(MediationNativeAdapter adapter);
}
