/*
 * Rebuilds a BundleHolder from a parcel by scanning tagged fields up to the object's end, keeping
 * field 2 as the bundle and skipping every other field.
 */
package app.example;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.validateObjectHeader(parcel);
		Bundle bundle = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits hold the field id
			switch (65535 & header) {
				case 2:
					bundle = ParcelReader.createBundle(parcel, header);
					break;
				default:
					// Unknown ids are skipped rather than rejected, so extra fields do not stop
					// the read.
					ParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		// If field 2 never appears, the holder wraps null.
		return new BundleHolder(bundle);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BundleHolder[size];
	}
}
