/*
 * Binder interface whose Stub registers the interface descriptor and turns raw IBinder objects
 * into IObjectWrapper instances.
 */
package app.example;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    class Stub extends BinderBase implements IObjectWrapper {
        public Stub() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A binder in the same process returns its local object directly. Otherwise calls go
            // through an ObjectWrapperProxy wrapping the binder.
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
