/*
 * Client-side binder proxy for a remote reward item: each getter sends its own transaction code
 * and reads one value from the reply.
 */
package app.example;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends ServiceProxy implements RewardItem {
    public RewardItemProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.reward.client.IRewardItem");
    }

    @Override
    public final String getType() {
        // Code 1 asks for the type, and the reply is recycled once it has been read.
        Parcel reply = transactAndReadReply(1, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final int getAmount() {
        // Code 2 asks for the amount.
        Parcel reply = transactAndReadReply(2, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
