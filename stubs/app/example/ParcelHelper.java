// Stand-in for the SDKs' parcel reader: ParcelUtil's nullable parcelable read under this name.
package app.example;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelUtil.readParcelable(parcel, creator);
    }
}
