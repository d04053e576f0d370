// Stand-in for the ad SDK's ad web view builder; ad web views are not built here.
package app.example;

import android.content.Context;

public final class DirectWebViewBuilder {
    public static WebViewHolder create(Context context, WebViewSpec spec, String s, boolean z2, boolean z, ClickSignals clickSignals,
                                       ConfigProvider configProvider, AdMetrics metrics, AdDependencies dependencies, AdManagerHandle adManager,
                                       ImpressionReporter impressionReporter) {
        return null;
    }
}
