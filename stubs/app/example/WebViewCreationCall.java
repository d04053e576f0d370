// Stand-in for the ad SDK's ad web view creation call; ad web views are not built here.
package app.example;

import android.content.Context;

import java.util.concurrent.Callable;

public final class WebViewCreationCall implements Callable<WebViewHolder> {
    public WebViewCreationCall(WebViewFactory factory, Context context, WebViewSpec spec, String s, boolean z, boolean z2, ClickSignals clickSignals,
                               ConfigProvider configProvider, AdMetrics metrics, AdDependencies dependencies, AdManagerHandle adManager,
                               ImpressionReporter impressionReporter) {
    }

    @Override
    public WebViewHolder call() {
        return null;
    }
}
