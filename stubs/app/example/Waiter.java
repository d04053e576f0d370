// Stand-in for the SDKs' pending listener pair of a settable future.
package app.example;

public final class Waiter {
    public final Consumer successCallback;
    public final ErrorCallback errorCallback;

    public Waiter(SettableFuture future, Consumer successCallback, ErrorCallback errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }
}
