// Stand-in for the ad SDK's AdRequestInfo parcel: carries no fields here.
package app.example;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdRequestInfo {
    public static final Parcelable.Creator<AdRequestInfo> CREATOR = new Parcelable.Creator<AdRequestInfo>() {
        @Override
        public AdRequestInfo createFromParcel(Parcel parcel) {
            return new AdRequestInfo();
        }

        @Override
        public AdRequestInfo[] newArray(int size) {
            return new AdRequestInfo[size];
        }
    };
}
