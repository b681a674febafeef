/*
 * Seeks the active media session while the user drags the position bar, reading progress as
 * seconds and sending milliseconds. Changes made from code, or below API 21, are ignored.
 */
package app.notifications;

import android.os.Build;
import android.widget.SeekBar;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && Build.VERSION.SDK_INT >= 21) {
            // getClass() is a null check: it throws if the service is not set.
            ShowBadgeListenerService.myService.getClass();
            if (ShowBadgeListenerService.getMediaController() != null) {
                ShowBadgeListenerService.myService.getClass();
                ShowBadgeListenerService.getMediaController().getTransportControls().seekTo(progress * 1000);
            }
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
