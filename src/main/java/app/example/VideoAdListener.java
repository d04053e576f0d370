/*
 * Ad event listener that thanks the user with a toast on an app event. When an ad loads or fails
 * to load, it dismisses CoinManager's wait dialog. After a load, it also shows CoinManager's
 * interstitial if that is ready. All other events are ignored.
 */
package app.example;

import android.content.Context;
import android.widget.Toast;

public final class VideoAdListener implements AdEventListener {
    public final Context context;

    public VideoAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAppEvent(AppEventData appEventData) {
        Toast.makeText(this.context, "Thank's for watching video.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onVideoEnd() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Dismissing on failure as well keeps the wait dialog from staying up when no ad arrives.
        CoinManager.dismissWaitDialog(CoinManager.progressDialog);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
        CoinManager.dismissWaitDialog(CoinManager.progressDialog);
        // Checks isLoaded so that show is called only on a loaded interstitial.
        if (CoinManager.interstitialAd.isLoaded()) {
            CoinManager.interstitialAd.show();
        }
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
