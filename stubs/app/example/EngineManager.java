// Stand-in for the ad SDK's JavaScript engine manager: its lock and engine state.
package app.example;

public class EngineManager {
    public final Object lock = new Object();
    public int engineState;
}
