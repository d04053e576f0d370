/*
 * Binder stub that receives ad responses from another process. It tries the shared dispatch first,
 * then decodes transaction code 1 into an AdResponseParcel and hands it to onResponse.
 */
package app.example;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdResponseListenerStub extends BinderBase implements AdResponseListener {
    public AdResponseListenerStub() {
        attachInterface(this, "com.google.android.gms.ads.internal.request.IAdResponseListener");
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (dispatchTransaction(code, data, reply, flags)) {
            return true;
        }
        // Codes other than 1 return false, which marks the transaction as not handled.
        if (code != 1) {
            return false;
        }
        onResponse(ParcelUtil.readParcelable(data, AdResponseParcel.CREATOR));
        reply.writeNoException();
        return true;
    }
}
