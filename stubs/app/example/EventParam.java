// Stand-in for the analytics SDK's event parameter record: a name with a long, string or double
// value.
package app.example;

public class EventParam {
    public String name;
    public Long longValue;
    public String stringValue;
    public Double doubleValue;
}
