// Stand-in for the analytics SDK's upload response callback: passes the result to onUploadResponse.
package app.example;

import java.util.List;
import java.util.Map;

public class UploadResponseCallback implements ResponseCallback {
    private final MeasurementCore core;

    public UploadResponseCallback(MeasurementCore core) {
        this.core = core;
    }

    @Override
    public void onResponse(String appId, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.core.onUploadResponse(statusCode, error, body);
    }
}
