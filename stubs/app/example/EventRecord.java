// Stand-in for the analytics SDK's event as stored: an event with its app and previous time.
package app.example;

import android.os.Bundle;

public class EventRecord {
    public final String origin;
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long previousTimestamp;
    public final BundleHolder params;

    public EventRecord(MeasurementCore core, String origin, String appId, String name, long timestamp, long previousTimestamp, Bundle params) {
        this(origin, appId, name, timestamp, previousTimestamp, new BundleHolder(new Bundle(params)));
    }

    private EventRecord(String origin, String appId, String name, long timestamp, long previousTimestamp, BundleHolder params) {
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.params = params;
    }

    public EventRecord withPreviousTimestamp(MeasurementCore core, long previousTimestamp) {
        return new EventRecord(this.origin, this.appId, this.name, this.timestamp, previousTimestamp, this.params);
    }
}
