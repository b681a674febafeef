package app.reward;

/** Hears a rewarded ad: the reward, then the ad closing. */
public interface RewardListener {
    void onAdReward();

    /** The ad closed: goes on to what the reward unlocks if it was granted. */
    void openEditorIfRewarded();
}
