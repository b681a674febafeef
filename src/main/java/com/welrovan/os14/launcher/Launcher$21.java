/*
 * Persists the tidy-icons-with-rarely setting whenever a checkbox toggles, and mirrors the new
 * state onto a captured checkbox.
 */
package com.welrovan.os14.launcher;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class Launcher$21 implements CompoundButton.OnCheckedChangeListener {
    final Launcher this$0;
    final CheckBox val$tidyIconWithRarely;

    public Launcher$21(Launcher launcher, CheckBox checkBox) {
        this.this$0 = launcher;
        this.val$tidyIconWithRarely = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingData.setTidyIconWithRarely(this.this$0, z);
        // Makes the captured checkbox show the value just saved, whichever button fired.
        this.val$tidyIconWithRarely.setChecked(z);
    }
}
