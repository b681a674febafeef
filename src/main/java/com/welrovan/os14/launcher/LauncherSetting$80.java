/*
 * Snaps the offset seek bar to grid steps and caps how far it can go based on the desktop grid's
 * shape, then stores the result on LauncherSetting and writes it back to the bar.
 */
package com.welrovan.os14.launcher;

import android.widget.SeekBar;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class LauncherSetting$80 implements SeekBar.OnSeekBarChangeListener {
    final LauncherSetting outer;

    public LauncherSetting$80(LauncherSetting settingActivity) {
        this.outer = settingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        LauncherSetting settingActivity = this.outer;
        if (LauncherSetting.getOffsetProgress(settingActivity) != i) {
            int q = LauncherSetting.getGridSeekBarDivisions(settingActivity);
            settingActivity.getClass();
            int progress = seekBar.getMax() / q;
            int progress2 = seekBar.getProgress();
            int progress3 = progress2 / progress;
            if (progress2 % progress >= progress / 2) {
                progress3++;
            }
            // Cap the step depending on how many more rows than columns the desktop grid has
            int maxStep = 5;
            int gridRow = SettingData.getDesktopGridRow(settingActivity.getApplicationContext());
            if (gridRow > 5) {
                int gridColumn = SettingData.getDesktopGridColumn(settingActivity.getApplicationContext());
                int rowDiff = gridRow - gridColumn;
                if (rowDiff < 2) {
                    if (rowDiff != 1) {
                        maxStep = 4;
                    }
                } else {
                    maxStep = 8;
                }
            } else {
                maxStep = 8;
            }
            if (progress3 > maxStep) {
                progress3 = maxStep;
            }
            // With max 100 and 10 divisions the width is 10: progress 77 rounds to step 8, a cap
            // of 5 cuts it to 50, and values within half a step of either end are pinned to 0 or
            // the maximum.
            progress2 = progress3 * progress;
            if (progress2 <= progress / 2) {
                progress2 = 0;
            } else if (progress2 > seekBar.getMax() - (progress / 2)) {
                progress2 = seekBar.getMax();
            }
            LauncherSetting.setOffsetProgress(settingActivity, progress2);
            seekBar.setProgress(LauncherSetting.getOffsetProgress(settingActivity));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
