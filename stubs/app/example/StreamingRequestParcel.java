// Stand-in for the ad SDK's StreamingRequestParcel parcel: carries no fields here.
package app.example;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * createFromParcel reads nothing, so the parcel's read position never moves.
 */
public final class StreamingRequestParcel {
    public static final Parcelable.Creator<StreamingRequestParcel> CREATOR = new Parcelable.Creator<StreamingRequestParcel>() {
        @Override
        public StreamingRequestParcel createFromParcel(Parcel parcel) {
            return new StreamingRequestParcel();
        }

        @Override
        public StreamingRequestParcel[] newArray(int size) {
            return new StreamingRequestParcel[size];
        }
    };
}
