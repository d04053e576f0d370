// Stand-in for the analytics SDK's user attribute as stored for one app.
package app.example;

public class UserAttribute {
    public final String appId;
    public final String origin;
    public final String name;
    public final long setTimestamp;
    public final Object value;

    public UserAttribute(String appId, String origin, String name, long setTimestamp, Object value) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.setTimestamp = setTimestamp;
        this.value = value;
    }
}
