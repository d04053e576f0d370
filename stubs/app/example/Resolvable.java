// Stand-in for the SDKs' settable-result contract that SettableFuture fulfils; a rejection keeps
// no error, so waiters only learn that the future failed.
package app.example;

public interface Resolvable<T> {
    void addListener(Consumer<T> consumer, ErrorCallback errorCallback);

    void resolve(T result);

    void reject();
}
