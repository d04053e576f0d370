/*
 * Callback that turns a key in the event map into a call on the WebViewHolder's video controller.
 */
package app.example;

import java.util.Map;

public final class StartStopCancelHandler implements Callback {
    @Override
    public final void handleEvent(Object target, Map map) {
        WebViewHolder webView = (WebViewHolder) target;
        // Only the presence of a key matters; values are ignored. If several keys are present,
        // start wins over stop and stop over cancel. A map with none of them does nothing.
        if (map.keySet().contains("start")) {
            webView.getVideoController().start();
        } else if (map.keySet().contains("stop")) {
            webView.getVideoController().stop();
        } else if (map.keySet().contains("cancel")) {
            webView.getVideoController().cancel();
        }
    }
}
