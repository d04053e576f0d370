// Stand-in for the ad SDK's web chrome client: the platform's defaults.
package app.example;

import android.webkit.WebChromeClient;

public class ChromeClientImpl extends WebChromeClient {
    public final WebViewHolder webViewHolder;

    public ChromeClientImpl(WebViewHolder webViewHolder) {
        this.webViewHolder = webViewHolder;
    }
}
