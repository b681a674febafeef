package rewardad;

/** Hears a rewarded ad: the reward, then the ad closing (after it was watched). */
public interface AdRewardListener {
    void onAdReward();

    default void onAdClosed() {
    }

    default void onAdWatched() {
    }
}
