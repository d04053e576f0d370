// Stand-in for the ad SDK's ad response parcel: carries no fields here.
package app.example;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdResponseParcel implements Parcelable {
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new Parcelable.Creator<AdResponseParcel>() {
        @Override
        public AdResponseParcel createFromParcel(Parcel parcel) {
            return new AdResponseParcel();
        }

        @Override
        public AdResponseParcel[] newArray(int size) {
            return new AdResponseParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
