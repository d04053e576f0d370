// Stand-in for the ad SDK's ad loading controller: holds its listener.
package app.example;

public class AdLoadingController {
    public Listener listener;

    public interface Listener {
        void handleEvent();
    }
}
