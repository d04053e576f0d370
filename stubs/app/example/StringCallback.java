// Stand-in for the SDKs' string result callback.
package app.example;

public interface StringCallback {
    void onResult(String result);
}
