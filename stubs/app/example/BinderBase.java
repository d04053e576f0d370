// Stand-in for the SDKs' binder stub base: a Binder that is its own interface and checks a
// transaction's interface token before a subclass dispatches it.
package app.example;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * System codes above LAST_CALL_TRANSACTION get Binder's own handling and count as handled.
     * Call codes are checked for this interface's token and left to the subclass.
     */
    public boolean handleBaseTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleBaseTransaction(code, data, reply, flags);
    }
}
