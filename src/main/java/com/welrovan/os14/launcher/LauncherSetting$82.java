/*
 * Snaps the margin seek bar to its divisions while it moves, keeping the snapped value on
 * LauncherSetting and writing it back to the bar.
 */
package com.welrovan.os14.launcher;

import android.widget.SeekBar;

final class LauncherSetting$82 implements SeekBar.OnSeekBarChangeListener {
    final LauncherSetting outer;

    public LauncherSetting$82(LauncherSetting settingActivity) {
        this.outer = settingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        LauncherSetting settingActivity = this.outer;
        // Skipping equal values ends the callback chain, since setProgress can re-enter this
        // method with the value just stored.
        if (LauncherSetting.getMarginProgress(settingActivity) != i) {
            LauncherSetting.setMarginProgress(settingActivity, LauncherSetting.snapProgress(settingActivity, seekBar, LauncherSetting.getSeekBarDivisions(settingActivity)));
            seekBar.setProgress(LauncherSetting.getMarginProgress(settingActivity));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
