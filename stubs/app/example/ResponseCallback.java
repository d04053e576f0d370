// Stand-in for the analytics SDK's network response callback.
package app.example;

import java.util.List;
import java.util.Map;

public interface ResponseCallback {
    void onResponse(String appId, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
