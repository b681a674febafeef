/*
 * Snaps one of two seek bars to evenly spaced steps, chosen by the case index. Index 0 drives the
 * LauncherSetting padding bar through snapProgress, and any other index drives the drawer grid bar
 * of ABCDrawerPrefActivity with inline rounding. In both cases the snapped value is stored on the
 * owning activity and written back to the bar. The start and stop tracking callbacks do nothing.
 */
package com.welrovan.os14.launcher;

import android.widget.SeekBar;

import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

final class LauncherSetting$79 implements SeekBar.OnSeekBarChangeListener {
    public final int caseIndex;
    /**
     * Cast to LauncherSetting or to ABCDrawerPrefActivity depending on caseIndex, so the activity
     * passed in must match the index.
     */
    final BaseSettingActivity outer;

    public LauncherSetting$79(BaseSettingActivity baseSettingActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.outer = baseSettingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int drawerGridColumn;
        switch (this.caseIndex) {
            case 0: {
                LauncherSetting settingActivity = (LauncherSetting) this.outer;
                if (LauncherSetting.getPaddingProgress(settingActivity) != i) {
                    LauncherSetting.setPaddingProgress(settingActivity, LauncherSetting.snapProgress(settingActivity, seekBar, LauncherSetting.getGridSeekBarDivisions(settingActivity)));
                    seekBar.setProgress(LauncherSetting.getPaddingProgress(settingActivity));
                    return;
                }
                return;
            }
            default: {
                ABCDrawerPrefActivity drawerPrefActivity = (ABCDrawerPrefActivity) this.outer;
                if (ABCDrawerPrefActivity.getGridProgress(drawerPrefActivity) != i) {
                    drawerGridColumn = ABCDrawerPrefActivity.getDrawerGridColumns(drawerPrefActivity);
                    drawerPrefActivity.getClass();
                    // The step width is the bar maximum divided by the drawer column count, e.g.
                    // max 100 and 4 columns give 25; progress 38 gives step 1 with remainder 13,
                    // which is at least 12, so it rounds up to step 2.
                    int progress = seekBar.getMax() / drawerGridColumn;
                    int progress2 = seekBar.getProgress();
                    int step = progress2 / progress;
                    // Round to the nearest step
                    if (progress2 % progress >= progress / 2) {
                        step++;
                    }
                    // Step 2 maps back to 100 * 2 / 4 = 50; values within half a step of either
                    // end are pinned to 0 or to the maximum.
                    progress2 = (seekBar.getMax() * step) / drawerGridColumn;
                    if (progress2 <= progress / 2) {
                        drawerGridColumn = 0;
                    } else if (progress2 > seekBar.getMax() - (progress / 2)) {
                        drawerGridColumn = seekBar.getMax();
                    } else {
                        drawerGridColumn = progress2;
                    }
                    ABCDrawerPrefActivity.setGridProgress(drawerPrefActivity, drawerGridColumn);
                    seekBar.setProgress(ABCDrawerPrefActivity.getGridProgress(drawerPrefActivity));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.caseIndex) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.caseIndex) {
            case 0:
                return;
            default:
                return;
        }
    }
}
