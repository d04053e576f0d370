/*
 * Adapts ResponseCallback to MeasurementCore by forwarding each response (URL, status, error, body
 * and headers) to onConfigFetched.
 */
package app.example;

import java.util.List;
import java.util.Map;

public final class ResponseCallbackAdapter implements ResponseCallback {
    public MeasurementCore listener;

    public ResponseCallbackAdapter(MeasurementCore core) {
        this.listener = core;
    }

    @Override
    public final void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        // Nothing is checked here, so a null error or body reaches the core as given.
        this.listener.onConfigFetched(url, statusCode, error, body, headers);
    }
}
