// Stand-in for the ad SDK's future helpers: an already completed future.
package app.example;

public final class FutureUtil {
    public static <T> SignalFuture<T> completed(T value) {
        SignalFuture<T> future = new SignalFuture<>();
        future.complete(value);
        return future;
    }
}
