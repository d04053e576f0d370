/*
 * Server side of a Binder interface for a native app-install ad mapper. onTransact maps each
 * incoming transaction code to one of the abstract getters or actions that a subclass implements,
 * then writes the result to the reply Parcel. Codes the base class handles are served first, codes
 * 2 to 22 are dispatched here, and any other code returns false.
 */
package app.example;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class NativeAppInstallAdMapperStub extends BaseBinderStub implements NativeAppInstallAdMapper {

    public NativeAppInstallAdMapperStub() {
        // Registers this object under the descriptor string, so a same-process queryLocalInterface
        // with that descriptor returns this object directly.
        attachInterface(this, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        // Gives BaseBinderStub the first chance at each code; a code it handles never reaches the
        // switch.
        if (dispatchTransact(code, data, reply, flags)) {
            return true;
        }

        boolean booleanResult;
        IInterface objectResult;
        // Declared final without a value. Each string case assigns it once and then breaks to the
        // shared tail, and Java rejects any case that breaks without assigning it.
        final String result;
        // Each reply writes writeNoException before any payload, which is the layout
        // Parcel.readException consumes first on the reading side.
        switch (code) {
            case 2:
                result = getHeadline();
                break;
            case 3:
                // Elements must be types that Parcel.writeList supports, or the write throws at
                // runtime.
                List images = getImages();
                reply.writeNoException();
                reply.writeList(images);
                return true;
            case 4:
                result = getBody();
                break;
            case 5:
                objectResult = getIcon();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, objectResult);
                return true;
            case 6:
                result = getCallToAction();
                break;
            case 7:
                double doubleResult = getStarRating();
                reply.writeNoException();
                reply.writeDouble(doubleResult);
                return true;
            case 8:
                result = getStore();
                break;
            case 9:
                result = getPrice();
                break;
            case 10:
                recordImpression();
                reply.writeNoException();
                return true;
            case 11:
                // The view arrives as a strong binder and is converted to an IObjectWrapper before
                // the call.
                trackView(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 12:
                untrackView(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 13:
                booleanResult = hasVideoContent();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, booleanResult);
                return true;
            case 14:
                booleanResult = overrideImpressionRecording();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, booleanResult);
                return true;
            case 15:
                Bundle bundleResult = getExtras();
                reply.writeNoException();
                ParcelUtil.writeBundle(reply, bundleResult);
                return true;
            case 16:
                overrideClickHandling(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 17:
                objectResult = getVideoController();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, objectResult);
                return true;
            case 18:
                objectResult = getMediaView();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, objectResult);
                return true;
            case 19:
                objectResult = getAdChoicesContent();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, objectResult);
                return true;
            case 20:
                objectResult = getAdChoicesIcon();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, objectResult);
                return true;
            case 21:
                objectResult = getMediaContent();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, objectResult);
                return true;
            case 22:
                // The three binders are read in sequence, so the caller must write them in the
                // same order as the three arguments.
                trackViews(
                        IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                        IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                        IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                // Returning false tells Binder the code was not recognised.
                return false;
        }

        // Write the string result.
        reply.writeNoException();
        // Reached only by codes 2, 4, 6, 8 and 9, which set result and break; every other case
        // returns inside the switch.
        reply.writeString(result);
        return true;
    }
}
