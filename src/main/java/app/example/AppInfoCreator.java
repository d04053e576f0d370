/*
 * Rebuilds an AppInfo from a parcel of tagged fields. createFromParcel gets the end of the object
 * from ParcelReader.validateObjectHeader, then reads one int header per field until the parcel
 * position reaches that end, and passes each header to the ParcelReader reader for that field's
 * type. It then checks the position with ParcelReader.ensureAtEnd. Fields may come in any order or
 * be absent; absent ones keep the defaults set before the loop, and the results go to the AppInfo
 * constructor that takes them in id order.
 */
package app.example;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements the raw Creator type, so createFromParcel returns Object and callers must cast it to
 * AppInfo.
 */
public final class AppInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop in the parcel; the loop below reads only up to
        // that position.
        int end = ParcelReader.validateObjectHeader(parcel);
        String firebaseInstanceId = null;
        String appMetadata = null;
        String installerPackageName = null;
        long clientVersion = 0;
        long launchTimestamp = 0;
        String versionName = null;
        // A field missing from the parcel keeps its default: measurementEnabled and
        // adIdCollectionEnabled default to true, and versionCode to Integer.MIN_VALUE.
        boolean measurementEnabled = true;
        // The other fields, when absent, stay false, null or 0.
        boolean logCdEvent = false;
        String gmpAppId = null;
        long versionCode = Integer.MIN_VALUE;
        String packageName = null;
        long gmpVersion = 0;
        long devCertHash = 0;
        int appType = 0;
        boolean adIdCollectionEnabled = true;
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits pick the field id, while the whole header still goes to the
            // reader; for example, a header of 0x00100005 gives id 5 and fills
            // installerPackageName.
            switch (65535 & header) {
                case 2:
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    gmpAppId = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    versionName = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    installerPackageName = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    gmpVersion = ParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    devCertHash = ParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    appMetadata = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    measurementEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    logCdEvent = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    versionCode = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    firebaseInstanceId = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    clientVersion = ParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    launchTimestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    appType = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    adIdCollectionEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Any id outside 2 to 16, such as 1 or 17, lands here.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs after the loop, whose exit only shows that the position is no longer below end.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the field ids, so versionCode (id 11) comes after logCdEvent (id 10),
        // not in AppInfo's field order.
        return new AppInfo(packageName, gmpAppId, versionName, installerPackageName, gmpVersion, devCertHash, appMetadata, measurementEnabled, logCdEvent, versionCode, firebaseInstanceId, clientVersion, launchTimestamp, appType, adIdCollectionEnabled);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives an array of nulls of the requested size, typed AppInfo[] though declared Object[].
        return new AppInfo[size];
    }
}
