// Stand-in for the SDKs' lifecycle listener.
package app.example;

public interface LifecycleListener {
    void onStop();
}
