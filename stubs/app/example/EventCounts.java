package app.example;

/**
 * Stand-in for the analytics SDK's daily event counts of one app.
 */
public class EventCounts {
    public long eventCount;
    public long publicEventCount;
    public long errorEventCount;
    public long realtimeEventCount;
    public long conversionCount;
}
