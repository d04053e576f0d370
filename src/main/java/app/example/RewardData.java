/*
 * A parcelable that holds a single reward type string.
 */
package app.example;

public final class RewardData extends BaseParcelable<RewardData> {
    public String rewardType;
}
