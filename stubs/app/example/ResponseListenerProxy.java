// Stand-in for the SDKs' IAdResponseListener proxy: holds the remote binder.
package app.example;

import android.os.IBinder;

public final class ResponseListenerProxy extends ServiceProxy implements IAdResponseListener {
    public ResponseListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.request.IAdResponseListener");
    }
}
