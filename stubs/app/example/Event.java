// Stand-in for the analytics SDK's event as logged: name, parameters, origin and time.
package app.example;

public class Event {
    public final String name;
    public final BundleHolder params;
    public final String origin;
    public final long timestamp;

    public Event(String name, BundleHolder params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    public Event(Event event, long timestamp) {
        this(event.name, event.params, event.origin, timestamp);
    }
}
