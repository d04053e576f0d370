package app.example;

/**
 * Stand-in for the analytics SDK's connectivity receiver: registers nothing.
 */
public class NetworkReceiver {
    public NetworkReceiver(MeasurementCore core) {
    }

    public void register() {
    }

    public void unregister() {
    }
}
