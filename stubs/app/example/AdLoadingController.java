// Stand-in for the ad SDK's ad loading controller: holds its listener.
package app.example;

public class AdLoadingController {
    public Listener listener;

    public static Listener getListener(AdLoadingController controller) {
        return controller.listener;
    }

    public interface Listener {
        void handleEvent();
    }
}
