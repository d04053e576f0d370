// Stand-in for the ad SDK's task dispatcher.
package app.example;

public interface DispatchTarget {
    void dispatch(Runnable task);
}
