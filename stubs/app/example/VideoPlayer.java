// Stand-in for the ad SDK's video player contract.
package app.example;

public interface VideoPlayer {
    void prepare();
}
