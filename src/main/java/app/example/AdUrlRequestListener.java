/*
 * Once a service arrives, this sends the request's ad URL through it as a named event. If that
 * fails, it logs the error and cancels the request by its id.
 */
package app.example;

public final class AdUrlRequestListener implements Consumer {
    public AdUrlRequest request;

    public AdUrlRequestListener(AdUrlRequest adUrlRequest) {
        this.request = adUrlRequest;
    }

    @Override
    public final void onSuccess(Object service) {
        ListenerRegistry listenerRegistry = (ListenerRegistryImpl) service;
        try {
            listenerRegistry.emit("AFMA_getAdapterLessMediationAd", this.request.adUrl);
        } catch (Exception e) {
            ErrorLog.error("Error requesting an ad url", e);
            // Uses the request's id so the router cancels the same request whose emit failed.
            MessageRouter.getDefault().cancelRequest(this.request.requestId);
        }
    }
}
