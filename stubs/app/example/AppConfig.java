// Stand-in for the analytics SDK's settings lookup: every setting has its default result.
package app.example;

public class AppConfig extends BaseComponent {
    public AppConfig(MeasurementCore core) {
        super(core);
    }

    public static long getConfigCacheTime() {
        return 0L;
    }

    public static boolean isExperimentEnabled() {
        return false;
    }

    public int getInt(String appId, ConfigKey<Integer> key) {
        return key.get();
    }

    public boolean isExperimentEnabledFor(String appId) {
        return false;
    }

    public String getDebugAppPackage() {
        return null;
    }

    public boolean isLifetimeEngagementEnabled(String appId) {
        return false;
    }

    public int getMaxRealtimeEvents(String appId) {
        return 0;
    }

    public RemoteConfig getRemoteConfig() {
        return this.measurementCore.getRemoteConfig();
    }

    public boolean isMeasurementDeactivated() {
        return false;
    }

    public Boolean getBooleanFlag(String name) {
        return null;
    }
}
