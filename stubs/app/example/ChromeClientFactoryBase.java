// Stand-in for the ad SDK's API-level web client factory.
package app.example;

import android.net.http.SslError;
import android.webkit.WebChromeClient;

public abstract class ChromeClientFactoryBase {
    public abstract String getErrorUrl(SslError sslError);

    public abstract WebChromeClient createChromeClient(WebViewHolder webViewHolder);

    public abstract int getMinApi();
}
