/*
 * Dispatches a checked-state change to one of three behaviours chosen by mode, casting target to
 * the type that behaviour expects. Mode 0 drives the panel's do-not-disturb switch, silencing the
 * ringer and remembering the previous volume, or sending the user to grant notification-policy
 * access. Mode 1 records the night-mode choice in preferences and flags the panel; any other mode
 * enables or disables the RGB light preview on its settings activity. A target of the wrong type
 * for its mode fails with a ClassCastException.
 */
package app.controlcenter.panel;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.rgblight.RgbLightController;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.tortadex.rgbLight.RGBLightSettingActivity;

public final class PanelCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * A ControlCenterPanel for modes 0 and 1, an RGBLightSettingActivity for any other mode.
     */
    public final Object target;

    public PanelCheckedListener(Object obj, int mode) {
        this.mode = mode;
        target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int messageId;
        switch (this.mode) {
            case 0:
                ControlCenterPanel controlCenterPanel = (ControlCenterPanel) this.target;
                AudioManager audioManager = (AudioManager) controlCenterPanel.context.getSystemService("audio");
                NotificationManager notificationManager = (NotificationManager) controlCenterPanel.context.getSystemService("notification");
                // From API 24 on, ringer changes need notification-policy access, so below that
                // the switch acts directly.
                if (Build.VERSION.SDK_INT < 24 || notificationManager.isNotificationPolicyAccessGranted()) {
                    if (isChecked) {
                        // commit writes synchronously, so the flag is stored before the ringer
                        // changes.
                        controlCenterPanel.context.getSharedPreferences("pref_control_center_prefernce", 0).edit().putBoolean("pref_not_disturb_ios", isChecked).commit();
                        // Ringer mode 0 is already silent; then no volume is saved, so switching
                        // off later restores nothing.
                        if (audioManager.getRingerMode() != 0) {
                            Context context = controlCenterPanel.context;
                            // Stream 1's current volume is stored under pref_system_volume_ios
                            // before silencing, and the off branch reads it back.
                            int streamVolume = audioManager.getStreamVolume(1);
                            context.getSharedPreferences("pref_control_center_prefernce", 0).edit().putInt("pref_system_volume_ios", streamVolume).commit();
                            audioManager.setRingerMode(0);
                            audioManager.setVibrateSetting(0, 0);
                        }
                        messageId = 2131951621;
                    } else {
                        controlCenterPanel.context.getSharedPreferences("pref_control_center_prefernce", 0).edit().putBoolean("pref_not_disturb_ios", isChecked).commit();
                        // Undoes only a silence that this switch made: the system volume is saved
                        // only when turning it on changed the ringer, and is removed once restored.
                        SharedPreferences panelPrefs = controlCenterPanel.context.getSharedPreferences("pref_control_center_prefernce", 0);
                        if (panelPrefs.contains("pref_system_volume_ios")) {
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            // The default 0 is only used if the key disappears between the
                            // contains check and this read.
                            audioManager.setStreamVolume(1, panelPrefs.getInt("pref_system_volume_ios", 0), 0);
                            panelPrefs.edit().remove("pref_system_volume_ios").commit();
                        }
                        messageId = 2131951620;
                    }
                    // Both branches report through the panel and return before the permission path
                    // below.
                    controlCenterPanel.showMessage(messageId, true);
                    return;
                }
                // Access is missing: the switch is reset, the system access screen opened, the
                // panel closed and a toast shown.
                controlCenterPanel.doNotDisturbSwitch.setChecked(false);
                Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                intent.addFlags(268435456);
                device.IntentStarter.startActivitySafely(controlCenterPanel.context, intent);
                controlCenterPanel.closePanel();
                Toast.makeText(controlCenterPanel.context, 2131952121, 1).show();
                return;
            case 1:
                ControlCenterPanel controlCenterPanel2 = (ControlCenterPanel) this.target;
                if (isChecked) {
                    Context context2 = controlCenterPanel2.context;
                    // Both branches set pref_need_to_enable_night_mode to true; only
                    // pref_night_mode_enable follows the switch.
                    context2.getSharedPreferences("pref_control_center_prefernce", 0).edit().putBoolean("pref_need_to_enable_night_mode", true).commit();
                    PreferenceManager.getDefaultSharedPreferences(context2).edit().putBoolean("pref_night_mode_enable", true).commit();
                } else {
                    Context context3 = controlCenterPanel2.context;
                    context3.getSharedPreferences("pref_control_center_prefernce", 0).edit().putBoolean("pref_need_to_enable_night_mode", true).commit();
                    PreferenceManager.getDefaultSharedPreferences(context3).edit().putBoolean("pref_night_mode_enable", false).commit();
                }
                // Records on the panel that the choice changed; no theme is applied here.
                controlCenterPanel2.nightModeChanged = true;
                return;
            default:
                RGBLightSettingActivity rGBLightSettingActivity = (RGBLightSettingActivity) this.target;
                rGBLightSettingActivity.rgbLightEnabled = isChecked;
                RgbLightController controller = rGBLightSettingActivity.lightPreview.getController();
                // The controller is refreshed only when its state actually changes, so a repeated
                // event does no redraw.
                if (controller.enabled != isChecked) {
                    controller.enabled = isChecked;
                    controller.refresh();
                }
                // The settings container is shown only while the light is enabled and takes no
                // space otherwise.
                rGBLightSettingActivity.settingsContainer.setVisibility(rGBLightSettingActivity.rgbLightEnabled ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
