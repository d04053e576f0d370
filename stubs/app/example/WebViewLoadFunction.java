// Stand-in for the ad SDK's ad web view loading; ad web views are not built here.
package app.example;

import android.content.Context;

import java.util.function.Function;

public final class WebViewLoadFunction implements Function<Object, WebViewHolder> {
    public WebViewLoadFunction(Context context, ClickSignals clickSignals, ConfigProvider configProvider, AdManagerHandle adManager, String name) {
    }

    @Override
    public WebViewHolder apply(Object input) {
        return null;
    }
}
