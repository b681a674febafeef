package b0;

import android.app.UiModeManager;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.android.customization.picker.mode.DarkModeSectionView;

/** Turns the system's dark mode on or off with the section's switch. */
public final class DarkModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DarkModeSectionView view;
    public final Switch switchWidget;

    public DarkModeCheckedListener(DarkModeSectionView view, Switch switchWidget) {
        this.view = view;
        this.switchWidget = switchWidget;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked == view.darkModeEnabled) return;
        view.darkModeEnabled = checked;
        UiModeManager uiModeManager = (UiModeManager) view.getContext().getSystemService(Context.UI_MODE_SERVICE);
        uiModeManager.setNightMode(checked ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO);
    }
}
