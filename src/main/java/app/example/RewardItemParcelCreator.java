package app.example;

import android.os.Parcel;
import android.os.Parcelable;

public final class RewardItemParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks the position just past this object; the loop reads fields until it reaches
        // end.
        int end = ParcelReader.validateObjectHeader(parcel);
        String string12 = null;
        String string8 = null;
        String string5 = null;
        long long13 = 0;
        long long14 = 0;
        String string4 = null;
        // A field missing from the parcel keeps its default: flag9 and flag16 default to true, and
        // long11 to the int minimum widened to long.
        boolean flag9 = true;
        boolean flag10 = false;
        String string3 = null;
        long long11 = -2147483648L;
        String string2 = null;
        long long6 = 0;
        long long7 = 0;
        int int15 = 0;
        boolean flag16 = true;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id; unknown ids are skipped, so a
            // parcel with extra fields still reads.
            switch (65535 & header) {
                case 2:
                    string2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    string3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    string4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    string5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    long6 = ParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    long7 = ParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    string8 = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    flag9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    flag10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    long11 = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    string12 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    long13 = ParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    long14 = ParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    int15 = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    flag16 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks the final read position against end once the loop finishes.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order, 2 through 16, and must stay aligned with the AppInfo
        // constructor.
        return new AppInfo(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12, long13, long14, int15, flag16);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppInfo[size];
    }
}
