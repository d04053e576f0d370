// Stand-in for the SDKs' failure callback of a settable future.
package app.example;

public interface ErrorCallback {
    void run();
}
