/*
 * Serves five kinds of seek bar, picked by mode, with target cast to the matching type. Mode 0
 * drives media volume from a media card, and mode 1 updates free-style grid settings by bar id.
 * Mode 2 seeks the control center's player when a drag ends, mode 3 sets the RGB light level, and
 * any other mode maps progress to a signed weight for a ScaleHolder. Only mode 2 acts in
 * onStopTrackingTouch; the others act as progress changes.
 */
package app.notifications;

import android.media.AudioManager;
import android.os.Build;
import android.widget.SeekBar;
import android.widget.TextView;

import app.settings.icon.ValueHost;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.tortadex.rgbLight.RGBLightSettingActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object target;

    public SeekBarListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float f;
        ValueHost valueHost;
        switch (this.mode) {
            case 0:
                BadgeState badgeState = (BadgeState) this.target;
                // Progress set from code is ignored, so only user drags change the volume.
                if (fromUser) {
                    try {
                        if (Build.VERSION.SDK_INT >= 21) {
                            ShowBadgeListenerService.myService.getClass();
                            if (ShowBadgeListenerService.getMediaController() != null) {
                                // With an active media controller, a volume key event in the drag
                                // direction is sent through the service and the stream volume is not set here.
                                AudioManager mediaAudioManager = (AudioManager) badgeState.adapter.context.getSystemService("audio");
                                // Stream 3 is the music stream; if no AudioManager is found,
                                // progress - 1 makes the comparison send volume up. Each change
                                // sends at most one key, 24 for volume up or 25 for volume down,
                                // and none when progress equals the current volume.
                                int currentVolume = mediaAudioManager != null ? mediaAudioManager.getStreamVolume(3) : progress - 1;
                                if (progress > currentVolume) {
                                    ShowBadgeListenerService.myService.sendMusicKeyEvent(24);
                                } else if (progress < currentVolume) {
                                    ShowBadgeListenerService.myService.sendMusicKeyEvent(25);
                                }
                                return;
                            }
                        }
                        AudioManager audioManager = (AudioManager) badgeState.adapter.context.getSystemService("audio");
                        if (audioManager != null) {
                            // Without a controller, or below API 21, the bar's progress is written
                            // to the music stream directly; flags 0 requests no volume UI or
                            // sound.
                            audioManager.setStreamVolume(3, badgeState.volumeBar.getProgress(), 0);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // A missing service makes getClass throw; the exception lands here and is
                        // only logged.
                        e.printStackTrace();
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                int id = seekBar.getId();
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) this.target;
                if (id == 2131362899) {
                    // Both scale bars start at 80%: progress 20 gives 100% and a factor of 1.0.
                    int percent = progress + 80;
                    freeStyleSettingActivity.sizeScale = ((float) percent) / 100.0f;
                    freeStyleSettingActivity.sizeScaleText.setText(percent + "%");
                    freeStyleSettingActivity.applySizeScale();
                    return;
                } else if (id == 2131364487) {
                    TextView textView = freeStyleSettingActivity.spacingScaleText;
                    int percent = progress + 80;
                    textView.setText(percent + "%");
                    freeStyleSettingActivity.spacingScale = ((float) percent) / 100.0f;
                    freeStyleSettingActivity.applySpacingScale();
                    return;
                } else if (id == 2131362296) {
                    // Column and row bars start at 2, so progress 0 means two.
                    freeStyleSettingActivity.setColumnCount(progress + 2);
                    return;
                } else if (id == 2131363734) {
                    int count = progress + 2;
                    freeStyleSettingActivity.setRowCount(count);
                    return;
                } else {
                    return;
                }
            case 2:
                return;
            case 3:
                // Progress of 5 or below leaves the stored level and the preview unchanged.
                if (progress > 5) {
                    RGBLightSettingActivity rgbLightSettingActivity = (RGBLightSettingActivity) this.target;
                    rgbLightSettingActivity.lightProgress = progress;
                    rgbLightSettingActivity.preview.getRenderer().update(rgbLightSettingActivity.lightProgress, rgbLightSettingActivity.lightMode);
                    return;
                }
                return;
            default:
                // Maps the bar to about -1..1 around its midpoint: with max 100, progress 75 gives
                // (75 - 50) / 50 = 0.5, which is shown as 10 after scaling by 20.
                f = (((float) progress) - (((float) seekBar.getMax()) / 2.0f)) / ((float) (seekBar.getMax() / 2));
                ScaleHolder scaleHolder = (ScaleHolder) this.target;
                valueHost = scaleHolder.host;
                // With no host, the weight is neither applied nor shown.
                if (valueHost != null) {
                    valueHost.onWeightChanged(f);
                    scaleHolder.binding.valueText.setText("" + ((int) (f * 20.0f)));
                    return;
                }
                return;
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
            case 1:
            case 3:
                return;
            case 2:
                ControlCenterPanel controlCenterPanel = (ControlCenterPanel) this.target;
                Long l = controlCenterPanel.mediaDuration;
                // A null duration, or -1, means no seek is made.
                if (l != null && l.longValue() != -1) {
                    // Progress is taken as a fraction of 255, and multiplying before dividing
                    // keeps long precision: a duration of 200000 at progress 51 seeks to 40000.
                    controlCenterPanel.remoteController.seekTo((controlCenterPanel.mediaDuration.longValue() * ((long) seekBar.getProgress())) / 255);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
