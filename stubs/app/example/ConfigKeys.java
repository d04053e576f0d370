// Stand-in for the analytics SDK's remote settings: each one is zero, false or empty, so no server
// address is known.
package app.example;

public final class ConfigKeys {
    public static final ConfigKey<String> configUrlScheme = new ConfigKey<>("");
    public static final ConfigKey<String> configUrlAuthority = new ConfigKey<>("");
    public static final ConfigKey<String> uploadUrl = new ConfigKey<>("");
    public static final ConfigKey<Integer> uploadMaxBundles = new ConfigKey<>(0);
    public static final ConfigKey<Integer> uploadMaxBatchSize = new ConfigKey<>(0);
    public static final ConfigKey<Integer> uploadMaxRetries = new ConfigKey<>(0);
    public static final ConfigKey<Integer> maxConversionsPerDay = new ConfigKey<>(0);
    public static final ConfigKey<Integer> maxCurrencyTracked = new ConfigKey<>(0);
    public static final ConfigKey<Integer> maxEventsPerDay = new ConfigKey<>(0);
    public static final ConfigKey<Integer> maxPublicEventsPerDay = new ConfigKey<>(0);
    public static final ConfigKey<Integer> maxErrorEventsPerDay = new ConfigKey<>(0);
    public static final ConfigKey<Integer> maxBatchSize = new ConfigKey<>(0);
    public static final ConfigKey<Integer> maxEventsPerBatch = new ConfigKey<>(0);
    public static final ConfigKey<Long> uploadInterval = new ConfigKey<>(0L);
    public static final ConfigKey<Long> debugUploadInterval = new ConfigKey<>(0L);
    public static final ConfigKey<Long> realtimeUploadInterval = new ConfigKey<>(0L);
    public static final ConfigKey<Long> uploadWindowInterval = new ConfigKey<>(0L);
    public static final ConfigKey<Long> uploadRetryInterval = new ConfigKey<>(0L);
    public static final ConfigKey<Long> uploadBackoffInterval = new ConfigKey<>(0L);
    public static final ConfigKey<Long> uploadInitialDelay = new ConfigKey<>(0L);
    public static final ConfigKey<Long> configRefreshInterval = new ConfigKey<>(0L);
    public static final ConfigKey<Boolean> eventSamplingEnabled = new ConfigKey<>(false);
}
