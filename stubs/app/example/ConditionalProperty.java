// Stand-in for the analytics SDK's conditional user property: a property set when an event triggers
// it, with the events logged when it triggers, times out or expires.
package app.example;

public class ConditionalProperty {
    public String packageName;
    public String origin;
    public UserPropertyValue property;
    public long creationTimestamp;
    public boolean active;
    public String triggerEventName;
    public long triggerTimeout;
    public Event timedOutEvent;
    public Event triggeredEvent;
    public Event expiredEvent;

    public ConditionalProperty(ConditionalProperty other) {
        this.packageName = other.packageName;
        this.origin = other.origin;
        this.property = other.property;
        this.creationTimestamp = other.creationTimestamp;
        this.active = other.active;
        this.triggerEventName = other.triggerEventName;
        this.triggerTimeout = other.triggerTimeout;
        this.timedOutEvent = other.timedOutEvent;
        this.triggeredEvent = other.triggeredEvent;
        this.expiredEvent = other.expiredEvent;
    }
}
