// Stand-in for the analytics SDK's raw event record: name, time and parameters.
package app.example;

import java.io.IOException;

public class RawEvent {
    public String name;
    public Long timestamp;
    public EventParam[] params;

    public RawEvent mergeFrom(CodedInputStream input) throws IOException {
        return this;
    }

    public int getSerializedSize() {
        return 0;
    }
}
