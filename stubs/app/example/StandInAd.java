// Stand-in for the ad SDK's loading: no ad server is reached. A load reports onAdLoaded, or
// onAdFailedToLoad when the device has no connected network, posted to the main looper.
package app.example;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public abstract class StandInAd {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public final Context context;
    public AdEventListener listener;
    public boolean loaded;

    public StandInAd(Context context) {
        this.context = context;
    }

    public final void load() {
        this.loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                loaded = ni != null && ni.isConnected();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /** Plays a loaded ad: reports it opened, then what the ad type reports, then closed. */
    public void show() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        if (this.listener != null) {
            this.listener.onAdOpened();
            onShown(this.listener);
            this.listener.onAdClosed();
        }
    }

    public void onShown(AdEventListener adEventListener) {
    }
}
