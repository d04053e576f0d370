// Stand-in for the analytics SDK's app description passed with each call, also read from a parcel.
package app.example;

public class AppInfo {
    public final String packageName;
    public final String gmpAppId;
    public final String versionName;
    public final long versionCode;
    public final String installerPackageName;
    public final long gmpVersion;
    public final long devCertHash;
    public final String appMetadata;
    public final boolean measurementEnabled;
    public final boolean logCdEvent;
    public final String firebaseInstanceId;
    public final long clientVersion;
    public final long launchTimestamp;
    public final int appType;
    public final boolean adIdCollectionEnabled;

    public AppInfo(String packageName, String gmpAppId, String versionName, long versionCode, String installerPackageName, long gmpVersion, long devCertHash, String appMetadata,
            boolean measurementEnabled, boolean logCdEvent, String firebaseInstanceId, long clientVersion, long launchTimestamp, int appType, boolean adIdCollectionEnabled) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.installerPackageName = installerPackageName;
        this.gmpVersion = gmpVersion;
        this.devCertHash = devCertHash;
        this.appMetadata = appMetadata;
        this.measurementEnabled = measurementEnabled;
        this.logCdEvent = logCdEvent;
        this.firebaseInstanceId = firebaseInstanceId;
        this.clientVersion = clientVersion;
        this.launchTimestamp = launchTimestamp;
        this.appType = appType;
        this.adIdCollectionEnabled = adIdCollectionEnabled;
    }

    /** The parcel's fields 2 to 16 in id order. */
    public AppInfo(String packageName, String gmpAppId, String versionName, String installerPackageName, long gmpVersion, long devCertHash, String appMetadata,
            boolean measurementEnabled, boolean logCdEvent, long versionCode, String firebaseInstanceId, long clientVersion, long launchTimestamp, int appType, boolean adIdCollectionEnabled) {
        this(packageName, gmpAppId, versionName, versionCode, installerPackageName, gmpVersion, devCertHash, appMetadata, measurementEnabled, logCdEvent,
                firebaseInstanceId, clientVersion, launchTimestamp, appType, adIdCollectionEnabled);
    }
}
