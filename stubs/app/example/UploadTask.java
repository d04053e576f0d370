// Stand-in for the analytics SDK's network request: reaches no server and never answers.
package app.example;

import java.net.URL;
import java.util.Map;

public class UploadTask implements Runnable {
    public UploadTask(NetworkService networkService, String appId, URL url, byte[] body, Map<String, String> headers, ResponseCallback callback) {
    }

    @Override
    public void run() {
    }
}
