/*
 * Snaps the spacing seek bar to its divisions as it moves, keeping the snapped value on
 * LauncherSetting and writing it back to the bar.
 */
package com.welrovan.os14.launcher;

import android.widget.SeekBar;

final class LauncherSetting$78 implements SeekBar.OnSeekBarChangeListener {
    final LauncherSetting outer;

    public LauncherSetting$78(LauncherSetting settingActivity) {
        this.outer = settingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        LauncherSetting settingActivity = this.outer;
        // The comparison stops a loop: setProgress can call this method again with the snapped
        // value, which then matches the stored one.
        if (LauncherSetting.getSpacingProgress(settingActivity) != i) {
            LauncherSetting.setSpacingProgress(settingActivity, LauncherSetting.snapProgress(settingActivity, seekBar, LauncherSetting.getSeekBarDivisions(settingActivity)));
            seekBar.setProgress(LauncherSetting.getSpacingProgress(settingActivity));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
