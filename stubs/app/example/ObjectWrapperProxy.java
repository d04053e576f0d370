// Stand-in for the SDKs' IObjectWrapper proxy: holds the remote binder.
package app.example;

import android.os.IBinder;

public final class ObjectWrapperProxy extends ServiceProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
