/*
 * Unpacks incoming binder transactions for the ad request service and routes them to the abstract
 * AdRequestService methods that a subclass implements. Codes claimed by the base class are
 * consumed first. Code 1 handles a request synchronously and writes the response parcel back.
 * Codes 2 and 4 pass a request plus an optional callback listener, and their reply carries only
 * the no-exception header, so any result must come through the listener. Any other code returns
 * false.
 */
package app.example;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdRequestServiceStub extends BinderBase implements AdRequestService {

    /**
     * Attaching under this descriptor lets queryLocalInterface on this binder return the object
     * itself to callers in the same process, instead of a proxy.
     */
    public AdRequestServiceStub() {
        attachInterface(this, "com.google.android.gms.ads.internal.request.IAdRequestService");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // If the base class claims the code, its result stands and the switch below is skipped.
        if (handleBaseTransaction(code, data, reply, flags))
            return true;

        boolean handled;

        switch (code) {
            case 1: {
                AdRequestInfo requestInfo = ParcelUtil.readParcelable(data, AdRequestInfo.CREATOR);
                AdResponseParcel response = handleAdRequest(requestInfo);
                // The no-exception header must be written before the payload, because the caller
                // reads and checks the header before it reads the parcelable.
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, response);
                handled = true;
                break;
            }

            case 2: {
                AdRequestInfo requestInfo = ParcelUtil.readParcelable(data, AdRequestInfo.CREATOR);
                // The listener stays null when the caller sent a null binder, and
                // handleAdRequestAsync then receives null.
                IAdResponseListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // Use the local implementation when in-process, otherwise wrap the remote binder
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdResponseListener");
                    listener = localInterface instanceof IAdResponseListener ? (IAdResponseListener) localInterface : new ResponseListenerProxy(binder);
                }
                handleAdRequestAsync(requestInfo, listener);
                reply.writeNoException();
                handled = true;
                break;
            }

            case 4: {
                StreamingRequestParcel streamingRequestParcel = ParcelUtil.readParcelable(data, StreamingRequestParcel.CREATOR);
                INonagonStreamingResponseListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // This makes the same choice between the local object and a proxy as code 2,
                    // but uses the streaming-listener descriptor.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
                    listener = localInterface instanceof INonagonStreamingResponseListener ? (INonagonStreamingResponseListener) localInterface : new StreamingResponseProxy(binder);
                }
                handleStreamingRequest(streamingRequestParcel, listener);
                reply.writeNoException();
                handled = true;
                break;
            }

            // Unhandled codes, including 3, return false so that the binder framework treats the
            // transaction as unknown.
            default: {
                handled = false;
                break;
            }
        }

        return handled;
    }
}
