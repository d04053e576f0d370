/*
 * Runs the connected step for a service connector while holding its lock: it clears the connecting
 * flag and, unless the client already reports a connection, logs and passes the callback to the
 * client.
 */
package app.example;

public final class ConnectRunnable implements Runnable {
    public ServiceConnector service;
    public ServiceCallback callback;

    public ConnectRunnable(ServiceConnector serviceConnector, ServiceCallback onConnectionFailedListener) {
        this.service = serviceConnector;
        this.callback = onConnectionFailedListener;
    }

    @Override
    public final void run() {
        synchronized (this.service) {
            // The flag is cleared even when the client is already connected.
            this.service.connecting = false;
            if (!this.service.client.isConnected()) {
                this.service.client.getLogger().verbose().log("Connected to remote service");
                this.service.client.onServiceConnected(this.callback);
            }
        }
    }
}
