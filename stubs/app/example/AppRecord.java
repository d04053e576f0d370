// Stand-in for the analytics SDK's stored app record: the values of one app.
package app.example;

public class AppRecord {
    private final String appId;
    private String appInstanceId;
    private String firebaseInstanceId;
    private String gmpAppId;
    private String identifierHash;
    private String versionName;
    private long versionCode;
    private String installerPackageName;
    private long gmpVersion;
    private long devCertHash;
    private boolean measurementEnabled;
    private boolean adIdCollectionEnabled;
    private long clientVersion;
    private String appMetadata;
    private long bundleIndex;
    private long bundleStartTime;
    private long bundleEndTime;
    private long configFetchedTime;
    private long configFailedTime;

    public AppRecord(MeasurementCore core, String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppInstanceId() {
        return this.appInstanceId;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public String getFirebaseInstanceId() {
        return this.firebaseInstanceId;
    }

    public void setFirebaseInstanceId(String firebaseInstanceId) {
        this.firebaseInstanceId = firebaseInstanceId;
    }

    public String getGmpAppId() {
        return this.gmpAppId;
    }

    public void setGmpAppId(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    public String getIdentifierHash() {
        return this.identifierHash;
    }

    public void setIdentifierHash(String identifierHash) {
        this.identifierHash = identifierHash;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public String getInstallerPackageName() {
        return this.installerPackageName;
    }

    public void setInstallerPackageName(String installerPackageName) {
        this.installerPackageName = installerPackageName;
    }

    public long getGmpVersion() {
        return this.gmpVersion;
    }

    public void setGmpVersion(long gmpVersion) {
        this.gmpVersion = gmpVersion;
    }

    public long getDevCertHash() {
        return this.devCertHash;
    }

    public void setDevCertHash(long devCertHash) {
        this.devCertHash = devCertHash;
    }

    public boolean isMeasurementEnabled() {
        return this.measurementEnabled;
    }

    public void setMeasurementEnabled(boolean measurementEnabled) {
        this.measurementEnabled = measurementEnabled;
    }

    public boolean isAdIdCollectionEnabled() {
        return this.adIdCollectionEnabled;
    }

    public void setAdIdCollectionEnabled(boolean adIdCollectionEnabled) {
        this.adIdCollectionEnabled = adIdCollectionEnabled;
    }

    public long getClientVersion() {
        return this.clientVersion;
    }

    public void setClientVersion(long clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getAppMetadata() {
        return this.appMetadata;
    }

    public void setAppMetadata(String appMetadata) {
        this.appMetadata = appMetadata;
    }

    public long getBundleIndex() {
        return this.bundleIndex;
    }

    public void setBundleIndex(long bundleIndex) {
        this.bundleIndex = bundleIndex;
    }

    public long getBundleStartTime() {
        return this.bundleStartTime;
    }

    public void setBundleStartTime(long bundleStartTime) {
        this.bundleStartTime = bundleStartTime;
    }

    public long getBundleEndTime() {
        return this.bundleEndTime;
    }

    public void setBundleEndTime(long bundleEndTime) {
        this.bundleEndTime = bundleEndTime;
    }

    public long getConfigFetchedTime() {
        return this.configFetchedTime;
    }

    public void setConfigFetchedTime(long configFetchedTime) {
        this.configFetchedTime = configFetchedTime;
    }

    public long getConfigFailedTime() {
        return this.configFailedTime;
    }

    public void setConfigFailedTime(long configFailedTime) {
        this.configFailedTime = configFailedTime;
    }

    public String getBundleMetadata() {
        return this.appMetadata;
    }

    public void incrementBundleIndex() {
        this.bundleIndex++;
    }
}
