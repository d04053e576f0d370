// Stand-in for the analytics SDK's app metadata parcel. Field names follow MeasurementCore's reads;
// the constructor takes the parcel's fields 2 to 16 in id order.
package app.example;

public final class AppInfo {
    public final String packageName;
    public final String gmpAppId;
    public final String versionName;
    public final String installerPackageName;
    public final long gmpVersion;
    public final long devCertHash;
    public final boolean measurementEnabled;
    public final long versionCode;
    public final String firebaseInstanceId;
    public final long clientVersion;
    public final boolean adIdCollectionEnabled;

    public AppInfo(String packageName, String gmpAppId, String versionName, String installerPackageName,
                   long gmpVersion, long devCertHash, String field8, boolean measurementEnabled, boolean field10,
                   long versionCode, String firebaseInstanceId, long clientVersion, long field14, int field15,
                   boolean adIdCollectionEnabled) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.versionName = versionName;
        this.installerPackageName = installerPackageName;
        this.gmpVersion = gmpVersion;
        this.devCertHash = devCertHash;
        this.measurementEnabled = measurementEnabled;
        this.versionCode = versionCode;
        this.firebaseInstanceId = firebaseInstanceId;
        this.clientVersion = clientVersion;
        this.adIdCollectionEnabled = adIdCollectionEnabled;
    }
}
