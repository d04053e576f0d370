// Stand-in for the ad SDK's engine load callback.
package app.example;

public interface EngineCallback {
    void onLoadFailed();
}
