// Stand-in for the analytics SDK's bundle record: the app and device data sent with a group of raw
// events.
package app.example;

import java.io.IOException;

public class EventMetadata {
    public Integer protocolVersion;
    public String platform;
    public String appId;
    public String gmpAppId;
    public String appInstanceId;
    public String firebaseInstanceId;
    public String installerPackageName;
    public String versionName;
    public Integer versionCode;
    public Long gmpVersion;
    public Long devCertHash;
    public Long clientVersion;
    public String appMetadata;
    public String adId;
    public Boolean limitAdTracking;
    public String androidId;
    public String deviceModel;
    public String osVersion;
    public Integer timeZoneOffset;
    public String locale;
    public Long uploadSdkVersion;
    public Long uploadTimestamp;
    public Boolean serviceUpload;
    public Object experimentalData;
    public Long startTimestamp;
    public Long endTimestamp;
    public Long previousBundleStartTime;
    public Long previousBundleEndTime;
    public Integer bundleIndex;
    public Long configVersion;
    public RawEvent[] events;
    public UserAttributeProto[] userAttributes;
    public FilterResult[] audienceResults;

    public EventMetadata mergeFrom(CodedInputStream input) throws IOException {
        return this;
    }
}
