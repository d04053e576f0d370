// Stand-in for the analytics SDK's user attribute record in a bundle: a name and set time with a
// long, string or double value.
package app.example;

public class UserAttributeProto {
    public String name;
    public Long setTimestamp;
    public Long longValue;
    public String stringValue;
    public Double doubleValue;
}
