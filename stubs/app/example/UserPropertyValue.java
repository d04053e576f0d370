// Stand-in for the analytics SDK's user property as passed in: name, value, set time and origin.
package app.example;

public class UserPropertyValue {
    public final String name;
    public final long setTimestamp;
    private final Object value;
    public final String origin;

    public UserPropertyValue(String name, long setTimestamp, Object value, String origin) {
        this.name = name;
        this.setTimestamp = setTimestamp;
        this.value = value;
        this.origin = origin;
    }

    public UserPropertyValue(UserAttribute attribute) {
        this(attribute.name, attribute.setTimestamp, attribute.value, attribute.origin);
    }

    public Object getValue() {
        return this.value;
    }
}
