// Stand-in for the SDKs' settable-result contract that SettableFuture fulfils; set and
// setException are its other names for resolve and reject.
package app.example;

public interface Resolvable<T> {
    void addListener(Consumer<T> consumer, ErrorCallback errorCallback);

    void resolve(T result);

    void reject();

    default void set(T result) {
        resolve(result);
    }

    /**
     * The error itself is not kept; waiters only learn that the future failed.
     */
    default void setException(Throwable error) {
        reject();
    }
}
