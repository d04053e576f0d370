/*
 * Adapts the Callback interface to the controller's listener; every handleEvent ignores its web
 * view and map arguments and calls listener.handleEvent().
 */
package app.example;

import java.util.Map;

public final class AdLoadingListenerBridge implements Callback {
	public AdLoadingController adLoadingController;

	public AdLoadingListenerBridge(AdLoadingController controller) {
		adLoadingController = controller;
	}

	@Override
	public final void handleEvent(Object htmlWebView, Map map) {
		adLoadingController.listener.handleEvent();
	}
}
