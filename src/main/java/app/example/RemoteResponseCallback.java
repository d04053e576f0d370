/*
 * Android IInterface through which a response is dispatched together with its request packet.
 */
package app.example;

import android.os.IInterface;

public interface RemoteResponseCallback extends IInterface {
	void dispatchResponse(RequestPacket requestPacket, ResponseData responseData);
}
