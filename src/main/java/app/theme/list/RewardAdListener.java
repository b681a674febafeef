/*
 * Listens to reward ad events for a DownloadClickListener: showing the ad dismisses the host's
 * dialog if it is still open, and earning the reward sets the activity's rewarded flag.
 */
package app.theme.list;

import device.DeviceSettingsUtil;

public final class RewardAdListener extends DeviceSettingsUtil {
    public final DownloadClickListener host;

    public RewardAdListener(DownloadClickListener host) {
        this.host = host;
    }

    @Override
    public final void onAdShow() {
        if (this.host.dialogListener.isShowing()) {
            this.host.dialogListener.dismiss();
        }
    }

    @Override
    public final void onAdReward() {
        this.host.activity.rewarded = true;
    }
}
