// Stand-in for the analytics SDK's remote service client.
package app.example;

public interface ServiceClient {
    boolean isConnected();

    Logger getLogger();

    void onServiceConnected(ServiceCallback callback);
}
