// Stand-in for the analytics SDK's remote service callback.
package app.example;

public interface ServiceCallback {
}
