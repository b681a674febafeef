/*
 * Forwards rewarded-ad events to one of two listener kinds, chosen by mode. For mode 0 the
 * listener is a DownloadDialogClickListener: a reward starts the download on its
 * ThemeDownloadActivity, and showing the ad closes its dialog. For any other mode the listener is
 * an ItemActionListener: a reward marks the WallpaperSetActivity behind its adapter and posts a
 * task to that activity's UI thread, and showing the ad closes its DialogHolder.
 */
package app.theme.list;

import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import app.blur.TaskRunnable;
import device.DeviceSettingsUtil;

import com.tortadex.edit.ItemActionListener;

public final class AdRewardAction extends DeviceSettingsUtil {
    // 0: listener is a DownloadDialogClickListener, otherwise an ItemActionListener
    public final int mode;
    public final View.OnClickListener listener;

    public AdRewardAction(int mode, View.OnClickListener onClickListener) {
        this.mode = mode;
        this.listener = onClickListener;
    }

    /**
     * Every mode other than 0 takes the ItemActionListener branch. If the listener's real type
     * does not match the mode, the cast throws ClassCastException.
     */
    public final void onAdReward() {
        switch (this.mode) {
            case 0: {
                ThemeDownloadActivity activity = ((DownloadDialogClickListener) this.listener).activity;
                activity.startDownload();
                return;
            }
            default: {
                WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) ((ItemActionListener) this.listener).adapter;
                // The flag is set before the task is posted, so it already reads true when the
                // task runs on the UI thread.
                wallpaperSetActivity.rewarded = true;
                wallpaperSetActivity.runOnUiThread(new TaskRunnable(this, 15));
                return;
            }
        }
    }

    /**
     * Checking isShowing() first means a dialog that is already closed is left alone.
     */
    public final void onAdShow() {
        switch (this.mode) {
            case 0: {
                DownloadDialogClickListener dialogClickListener = (DownloadDialogClickListener) this.listener;
                if (dialogClickListener.dialog.isShowing()) {
                    dialogClickListener.dialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                ItemActionListener itemActionListener = (ItemActionListener) this.listener;
                if (((DialogHolder) itemActionListener.holder).isShowing()) {
                    ((DialogHolder) itemActionListener.holder).dismiss();
                    return;
                }
                return;
            }
        }
    }
}
