// Stand-in for the ad SDK's view update listener.
package app.example;

public interface ViewListener {
}
