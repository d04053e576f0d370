// Stand-in for the SDKs' value consumer: a result, such as a connected service, arrives at
// onSuccess.
package app.example;

public interface Consumer<T> {
    void onSuccess(T value);
}
