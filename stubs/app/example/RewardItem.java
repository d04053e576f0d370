// Stand-in for the ad SDK's reward item.
package app.example;

public interface RewardItem {
    String getType();

    int getAmount();
}
