/*
 * Receives binder calls for a unified native ad mapper and routes each one to an abstract method
 * that the subclass implements. The constructor registers the object under its interface
 * descriptor. onTransact first offers every call to the base binder, then switches on the
 * transaction code to unmarshal binder arguments or call a getter. Every handled case writes the
 * no-exception header before any result, and codes without a case return false.
 */
package app.example;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class UnifiedNativeAdMapperStub extends BinderBase implements UnifiedNativeAdMapper {
    /**
     * Registration happens in the constructor, so every instance carries the descriptor before any
     * transaction can arrive.
     */
    public UnifiedNativeAdMapperStub() {
        attachInterface(this, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The base binder gets the first chance to handle the transaction.
        if (this.handleBaseTransaction(code, data, reply, flags)) {
            // A true result from the base means the call is fully handled, so the switch below is
            // skipped.
            return true;
        } else {
            // Stays false for any code with no case below, for example 1 or 23, so onTransact
            // reports the call as not handled.
            boolean defaultReturn = false;
            switch (code) {
                case 22:
                {
                    // Code 22 reads one strong binder, wraps it with RemoteObject.Stub.asInterface
                    // and passes it to untrackView. Nothing follows the exception header in the
                    // reply.
                    this.untrackView(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                    // The header is written only after the call returns, so if untrackView throws,
                    // this line is never reached.
                    reply.writeNoException();
                    defaultReturn = true;
                    break;
                } case 21:
                {
                    // The three binders must be read in the order the caller wrote them, because a
                    // parcel is read sequentially. Each one is wrapped separately before
                    // updateClickHandlers runs.
                    this.updateClickHandlers(RemoteObject.Stub.asInterface(data.readStrongBinder()), RemoteObject.Stub.asInterface((data.readStrongBinder())), RemoteObject.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    defaultReturn = true;
                    break;
                } case 20:
                {
                    // Code 20 mirrors code 22: one binder is read, trackView is called, and the
                    // reply is empty.
                    this.trackView(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    defaultReturn = true;
                    break;
                } case 19:
                {
                    // Code 19 reads nothing from data and replies with only the header.
                    this.recordImpression();
                    reply.writeNoException();
                    defaultReturn = true;
                    break;
                } case 18:
                {
                    // The getter runs before the header is written, so a throw leaves the reply
                    // empty. Otherwise the boolean follows the header through ParcelUtil.
                    boolean overrideHandling = this.getOverrideClickHandling();
                    reply.writeNoException();
                    ParcelUtil.writeBoolean(reply, overrideHandling);
                    defaultReturn = true;
                    break;
                } case 17:
                {
                    boolean hasContent = this.hasVideoContent();
                    reply.writeNoException();
                    ParcelUtil.writeBoolean(reply, hasContent);
                    defaultReturn = true;
                    break;
                } case 16:
                {
                    // Code 16 returns the extras Bundle after the header, encoded by
                    // ParcelUtil.writeBundle.
                    Bundle extras = this.getExtras();
                    reply.writeNoException();
                    ParcelUtil.writeBundle(reply, extras);
                    defaultReturn = true;
                    break;
                } case 15:
                {
                    // Codes 15 down to 11, and code 5, share one shape: fetch an IInterface, write
                    // the header, then write the interface with ParcelUtil.writeInterface.
                    IInterface content = this.getMediaContent();
                    reply.writeNoException();
                    ParcelUtil.writeInterface(reply, content);
                    defaultReturn = true;
                    break;
                } case 14:
                {
                    IInterface overlay = this.getOverlay();
                    reply.writeNoException();
                    ParcelUtil.writeInterface(reply, overlay);
                    defaultReturn = true;
                    break;
                } case 13:
                {
                    IInterface adChoices = this.getAdChoicesContent();
                    reply.writeNoException();
                    ParcelUtil.writeInterface(reply, adChoices);
                    defaultReturn = true;
                    break;
                } case 12:
                {
                    IInterface mediaView = this.getMediaView();
                    reply.writeNoException();
                    ParcelUtil.writeInterface(reply, mediaView);
                    defaultReturn = true;
                    break;
                } case 11:
                {
                    IInterface videoController = this.getVideoController();
                    reply.writeNoException();
                    ParcelUtil.writeInterface(reply, videoController);
                    defaultReturn = true;
                    break;
                } case 10:
                {
                    // Codes 10, 9, 7, 6, 4 and 2 write a plain String after the header with
                    // Parcel.writeString, which accepts null.
                    String store = this.getStore();
                    reply.writeNoException();
                    reply.writeString(store);
                    defaultReturn = true;
                    break;
                } case 9:
                {
                    String price = this.getPrice();
                    reply.writeNoException();
                    reply.writeString(price);
                    defaultReturn = true;
                    break;
                } case 8:
                {
                    // Code 8 is the only case that writes a double, so the caller must read it
                    // back with readDouble.
                    double starRating = this.getStarRating();
                    reply.writeNoException();
                    reply.writeDouble(starRating);
                    defaultReturn = true;
                    break;
                } case 7:
                {
                    String callToAction = this.getCallToAction();
                    reply.writeNoException();
                    reply.writeString(callToAction);
                    defaultReturn = true;
                    break;
                } case 6:
                {
                    String headline = this.getHeadline();
                    reply.writeNoException();
                    reply.writeString(headline);
                    defaultReturn = true;
                    break;
                } case 5:
                {
                    IInterface icon = this.getIcon();
                    reply.writeNoException();
                    ParcelUtil.writeInterface(reply, icon);
                    defaultReturn = true;
                    break;
                } case 4:
                {
                    String body = this.getBody();
                    reply.writeNoException();
                    reply.writeString(body);
                    defaultReturn = true;
                    break;
                } case 3:
                {
                    // Parcel.writeList encodes each element by its own runtime type. An element of
                    // a type Parcel cannot write makes the call throw.
                    List images = this.getImages();
                    reply.writeNoException();
                    reply.writeList(images);
                    defaultReturn = true;
                    break;
                } case 2:
                {
                    String advertiser = this.getAdvertiser();
                    reply.writeNoException();
                    reply.writeString(advertiser);
                    defaultReturn = true;
                    break;
                }
            }

            // True for every matched case, false when the code matched none.
            return defaultReturn;
        }
    }
}
