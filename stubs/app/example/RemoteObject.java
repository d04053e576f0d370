// Stand-in for the services' wrapped object binder interface.
package app.example;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteObject extends IInterface {
    final class Stub {
        /**
         * A null binder yields null; a same-process one its local object; any other is wrapped.
         */
        public static RemoteObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof RemoteObject ? (RemoteObject) local : () -> binder;
        }
    }
}
