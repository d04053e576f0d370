/*
 * Creates WebViewHolder instances either asynchronously or synchronously. The synchronous path
 * initializes flags from the context, then either builds the view directly or runs a
 * WebViewCreationCall through CallableRunner, depending on DIRECT_WEBVIEW_CREATION.
 */
package app.example;

import android.content.Context;

@Hide
public final class WebViewFactory {
    public static SignalFuture<WebViewHolder> createWebViewAsync(Context context, ConfigProvider configProvider, String str, ClickSignals clickSignals, AdManagerHandle adManager) {
        // Transforms an already-completed future, so WebViewLoadFunction runs on
        // ThreadPools.DEFAULT and its result becomes the value of the returned future.
        return Futures.transform(Futures.immediate(null), new WebViewLoadFunction(context, clickSignals, configProvider, adManager, str), ThreadPools.DEFAULT);
    }

    public final WebViewHolder createWebView(Context context, WebViewSpec spec, String s, boolean z, boolean z2, ClickSignals clickSignals,
                                             ConfigProvider configProvider, AdMetrics metrics, AdDependencies dependencies, AdManagerHandle adManager,
                                             ImpressionReporter impressionReporter) throws WebViewCreationException {
        // Flags must be initialized before the flag store is read on the next line.
        Flags.initialize(context);
        if (ServiceRegistry.getFlagStore().get(Flags.DIRECT_WEBVIEW_CREATION).booleanValue()) {
            // DirectWebViewBuilder takes the two boolean arguments in the order z2, z.
            return DirectWebViewBuilder.create(context, spec, s, z2, z, clickSignals, configProvider, metrics, dependencies, adManager, impressionReporter);
        }
        try {
            return CallableRunner.run(context, new WebViewCreationCall(this, context, spec, s, z, z2, clickSignals, configProvider, metrics, dependencies, adManager, impressionReporter));
        } catch (Throwable e) {
            throw new WebViewCreationException("Webview initialization failed.", e);
        }
    }
}
