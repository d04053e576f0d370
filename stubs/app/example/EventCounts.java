// Stand-in for the analytics SDK's daily event counts of one app.
package app.example;

public class EventCounts {
    public long eventCount;
    public long publicEventCount;
    public long errorEventCount;
    public long realtimeEventCount;
    public long conversionCount;
}
