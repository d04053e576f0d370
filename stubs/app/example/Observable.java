// Stand-in for the ad SDK's engine message sender.
package app.example;

public interface Observable {
    void emit(String event, String data);
}
