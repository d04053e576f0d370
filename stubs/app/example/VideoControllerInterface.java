// Stand-in for the ad SDK's video controller.
package app.example;

public interface VideoControllerInterface {
}
