// Stand-in for the ad SDK's content ad listener binder interface.
package app.example;

import android.os.RemoteException;

public interface ContentAdListener {
    void onContentAdLoaded(ContentAd contentAd) throws RemoteException;
}
