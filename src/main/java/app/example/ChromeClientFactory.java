/*
 * Implements the base factory for API 14: SSL error URLs are read straight from the error.
 */
package app.example;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.webkit.WebChromeClient;

@TargetApi(14)
public class ChromeClientFactory extends ChromeClientFactoryBase {
    @Override
    public final String getErrorUrl(SslError sslError) {
        return sslError.getUrl();
    }

    @Override
    public final WebChromeClient createChromeClient(WebViewHolder webViewHolder) {
        // Each call builds a new client around the given holder, with nothing cached.
        return new ChromeClientImpl(webViewHolder);
    }

    @Override
    public int getMinApi() {
        return 1;
    }
}
