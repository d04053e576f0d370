// Stand-in for the analytics SDK's per-name event totals and sampling state.
package app.example;

public class EventAggregate {
    public final String appId;
    public final String name;
    public final long lifetimeCount;
    public final long currentBundleCount;
    public final long lastEventTimestamp;
    public final long lastSampledTimestamp;
    public final Long sampledEventId;
    public final Long sampleRate;
    public final Boolean forceSampled;

    public EventAggregate(String appId, String name, long lifetimeCount, long currentBundleCount, long lastEventTimestamp, long lastSampledTimestamp, Long sampledEventId, Long sampleRate,
            Boolean forceSampled) {
        this.appId = appId;
        this.name = name;
        this.lifetimeCount = lifetimeCount;
        this.currentBundleCount = currentBundleCount;
        this.lastEventTimestamp = lastEventTimestamp;
        this.lastSampledTimestamp = lastSampledTimestamp;
        this.sampledEventId = sampledEventId;
        this.sampleRate = sampleRate;
        this.forceSampled = forceSampled;
    }

    public EventAggregate withEventTimestamp(long timestamp) {
        return new EventAggregate(this.appId, this.name, this.lifetimeCount, this.currentBundleCount, timestamp, this.lastSampledTimestamp, this.sampledEventId, this.sampleRate, this.forceSampled);
    }

    public EventAggregate withSampledTimestamp(long timestamp) {
        return new EventAggregate(this.appId, this.name, this.lifetimeCount, this.currentBundleCount, this.lastEventTimestamp, timestamp, this.sampledEventId, this.sampleRate, this.forceSampled);
    }

    public EventAggregate withSamplingInfo(Long sampledEventId, Long sampleRate, Boolean forceSampled) {
        return new EventAggregate(this.appId, this.name, this.lifetimeCount, this.currentBundleCount, this.lastEventTimestamp, this.lastSampledTimestamp, sampledEventId, sampleRate, forceSampled);
    }
}
