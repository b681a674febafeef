/*
 * Acts on a rewarded ad once it closes. onAdReward sets a flag in a one-element array shared with
 * the caller, and onAdClosed proceeds only if that flag is already true. Mode 0 opens EditActivity
 * through ActivityKillRunnable on the UI thread. Any other mode opens the custom video picker
 * limited to one selection.
 */
package com.tortadex.edit;

import android.app.Activity;
import android.content.Intent;

import com.tortadex.video.CustomVideoSelectorActivity;
import rewardad.AdRewardListener;

public final class VideoRewardListener implements AdRewardListener {
    public final Activity activity;
    /**
     * Only index 0 is used; if the ad closes without a prior reward, nothing happens.
     */
    public final boolean[] rewarded;
    public final int mode;

    public VideoRewardListener(boolean[] rewarded, Activity activity, int mode) {
        this.mode = mode;
        this.rewarded = rewarded;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Activity target;
        Intent intent;
        switch (mode) {
            case 0:
                if (this.rewarded[0]) {
                    target = this.activity;
                    target.runOnUiThread(new ActivityKillRunnable(target, 0));
                    return;
                }
                return;
            default:
                if (this.rewarded[0]) {
                    target = this.activity;
                    intent = new Intent(target, CustomVideoSelectorActivity.class);
                    intent.putExtra("max_select_count", 1);
                    target.startActivity(intent);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAdReward() {
        switch (mode) {
            case 0:
                this.rewarded[0] = true;
                return;
            default:
                this.rewarded[0] = true;
                return;
        }
    }
}
