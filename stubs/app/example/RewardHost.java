// Stand-in for the ad SDK's rewarded ad host: holds its listener.
package app.example;

public class RewardHost {
    public Listener listener;

    public interface Listener {
        void onEvent(String name, String data);
    }
}
