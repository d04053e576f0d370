/*
 * Fetches advertising ID info for a context and settles a SettableFuture with the result. It
 * resolves on success and rejects on any of the four caught failures.
 */
package app.example;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdRunnable implements Runnable {
    public Context context;
    public SettableFuture future;

    public AdvertisingIdRunnable(AdvertisingIdOwner owner, Context context, SettableFuture future) {
        this.context = context;
        this.future = future;
    }

    @Override
    public final void run() {
        // Only the four caught exception types reject the future. Any other exception propagates
        // out of run and leaves the future unsettled.
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            this.future.resolve(advertisingIdInfo);
        } catch (IOException | IllegalStateException | ConnectionException | AdvertisingIdException e) {
            // Rejects before logging, so waiters are released even if logging throws.
            this.future.reject();
            ErrorLog.error("Exception while getting advertising Id info", e);
        }
    }
}
