// Stand-in for the analytics SDK's connectivity receiver: registers nothing.
package app.example;

public class NetworkReceiver {
    public NetworkReceiver(MeasurementCore core) {
    }

    public void register() {
    }

    public void unregister() {
    }
}
