package app.example;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Fields are read up to the end position; unknown ids are skipped, not rejected.
		int end = Par.validateHeader(parcel);
		Bundle bundle = null;
		while (parcel.dataPosition() < end) {
			int readInt = parcel.readInt();
			// the low 16 bits hold the field id
			switch (65535 & readInt) {
				case 2:
					bundle = Par.createBundle(parcel, readInt);
					break;
				default:
					Par.skipField(parcel, readInt);
					break;
			}
		}
		Par.ensureAtEnd(parcel, end);
		// Holds null if no field 2 was read.
		return new BundleHolder(bundle);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BundleHolder[size];
	}
}
