// Stand-in for the analytics SDK's remote config: no app has a config, and nothing is stored.
package app.example;

public class RemoteConfig extends Component {
    public RemoteConfig(MeasurementCore core) {
        super(core);
    }

    public RemoteConfigEntry getConfig(String appId) {
        return null;
    }

    public String getLastModified(String appId) {
        return null;
    }

    public String getConfigValue(String appId, String name) {
        return null;
    }

    public boolean isBlacklisted(String appId, String eventName) {
        return false;
    }

    public boolean isConversionEvent(String appId, String eventName) {
        return false;
    }

    public int getSampleRate(String appId, String eventName) {
        return 1;
    }

    public boolean updateConfig(String appId, byte[] config, String lastModified) {
        return false;
    }

    public void onConfigFetchFailed(String appId) {
    }

    public void clearConfig(String appId) {
    }
}
