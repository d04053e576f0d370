// Stand-in for the ad SDK's mapper binder base: BinderBase under the name its stubs call.
package app.example;

import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderStub extends BinderBase {
    public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleBaseTransaction(code, data, reply, flags);
    }
}
