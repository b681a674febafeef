/*
 * Keeps the panel's auto-brightness switch in step with the system brightness-mode setting each
 * time the observed content changes.
 */
package app.controlcenter.panel;

import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class BrightnessModeObserver extends ContentObserver {
    public final ControlCenterPanel panel;

    public BrightnessModeObserver(ControlCenterPanel controlCenterPanel, Handler handler) {
        super(handler);
        this.panel = controlCenterPanel;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        ControlCenterPanel controlCenterPanel = this.panel;
        try {
            // The switch is updated only when the app may write system settings on API 23 or
            // later; otherwise the change is ignored.
            if (Build.VERSION.SDK_INT >= 23 && Settings.System.canWrite(controlCenterPanel.getContext())) {
                // Mode value 1 checks the switch; any other value unchecks it.
                if (Settings.System.getInt(controlCenterPanel.getContext().getContentResolver(), "screen_brightness_mode") == 1) {
                    controlCenterPanel.autoBrightnessSwitch.setChecked(true);
                } else {
                    controlCenterPanel.autoBrightnessSwitch.setChecked(false);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting is treated like manual mode and unchecks the switch.
            e.printStackTrace();
            controlCenterPanel.autoBrightnessSwitch.setChecked(false);
        }
    }
}
