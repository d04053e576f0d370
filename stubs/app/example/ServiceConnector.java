// Stand-in for the analytics SDK's remote service connector.
package app.example;

public class ServiceConnector {
    public ServiceClient client;
    public boolean connecting;
}
