package app.databinding;

import android.view.View;
import android.widget.Switch;

import com.welrovan.os14.launcher.R;

/** Views of layout/activity_clock_setting: the clock settings screen. */
public final class ClockSettingBinding {
    public final View root;
    public final Switch wallpaperColorSwitch;

    public ClockSettingBinding(View root) {
        this.root = root;
        wallpaperColorSwitch = root.findViewById(R.id.wallpaper_color_switch);
    }
}
