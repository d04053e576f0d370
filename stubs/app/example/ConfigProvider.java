// Stand-in for the ad SDK's ad configuration.
package app.example;

public class ConfigProvider {
    public static ConfigProvider getConfig() {
        return new ConfigProvider();
    }
}
