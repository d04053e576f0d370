// Stand-in for the SDKs' other copy of the field parcel reader: ParcelReader's format, plus
// bundle fields.
package app.example;

import android.os.Bundle;
import android.os.Parcel;

public final class Par {
    public static int validateHeader(Parcel parcel) {
        return ParcelReader.validateObjectHeader(parcel);
    }

    public static void skipField(Parcel parcel, int header) {
        ParcelReader.skipUnknownField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        ParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * A field of size 0 reads as null.
     */
    public static Bundle createBundle(Parcel parcel, int header) {
        int size = ParcelReader.readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return bundle;
    }
}
