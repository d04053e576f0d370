// Stand-in for the SDKs' INonagonStreamingResponseListener proxy: holds the remote binder.
package app.example;

import android.os.IBinder;

public final class StreamingResponseProxy extends ServiceProxy implements INonagonStreamingResponseListener {
    public StreamingResponseProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }
}
