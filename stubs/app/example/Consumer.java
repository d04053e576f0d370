// Stand-in for the SDKs' value consumer: a result, such as a connected service, arrives at
// onServiceConnected; onSuccess is the same call for a typed value.
package app.example;

public interface Consumer<T> {
    void onServiceConnected(Object value);

    default void onSuccess(T value) {
        onServiceConnected(value);
    }
}
