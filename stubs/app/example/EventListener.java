// Stand-in for the ad SDK's engine event listener.
package app.example;

public interface EventListener<T> {
}
