/*
 * Handles another group of preference clicks on the LauncherSetting screen with the same
 * case-index scheme as LauncherSetting$5. The index fixed at construction selects one branch,
 * which opens a screen, a dialog or a store page, exits the launcher, or updates a stored setting.
 * Only the branch for index 9 returns true; all others return false, leaving any further click
 * handling to the preference framework.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.welrovan.os14.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.os14.launcher.util.HelpActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import settings.ControlCenterControlsSetting;

final class LauncherSetting$6 implements Preference.OnPreferenceClickListener {
    /**
     * Chooses the branch in onPreferenceClick; negative values and values above 9 reach the
     * default branch.
     */
    public final int caseIndex;
    final LauncherSetting outer;

    public LauncherSetting$6(LauncherSetting settingActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.outer = settingActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting settingActivity = this.outer;
        switch (this.caseIndex) {
            case 0: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                Intent intent = new Intent(outer, HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                // Same HelpActivity extras as in LauncherSetting$5, but with 205 as the second
                // value.
                intent.putExtra("switch_webview_select", 205);
                settingActivity.startActivity(intent);
                return false;
            }
            case 1: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                com.bumptech.glide.f.j0(settingActivity);
                return false;
            }
            case 2: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                Intent intent = new Intent("com.welrovan.os14.launcher.broadcast.action_exit_launcher");
                // Setting the package limits the exit broadcast to receivers inside this app.
                intent.setPackage("com.welrovan.os14.launcher");
                settingActivity.sendBroadcast(intent);
                // When this app is the default home app, makeDefaultLauncherPre runs before the
                // settings screen finishes.
                if (LauncherSetting.isDefaultLauncher(settingActivity)) {
                    LauncherSetting.makeDefaultLauncherPre(settingActivity);
                }
                settingActivity.finish();
                return false;
            }
            case 3: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                LauncherSetting.showAppChooserAcivity(settingActivity, preference);
                return false;
            }
            case 4: {
                Boolean isNightModeOn = SettingData.getNightModeEnable(settingActivity);
                Intent intent = new Intent(outer, ControlCenterControlsSetting.class);
                intent.putExtra("isDark", isNightModeOn);
                intent.addFlags(268435456);
                settingActivity.startActivity(intent);
                return false;
            }
            case 5: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                // The click is reported to LauncherSetting first, then the theme store tab host is
                // launched.
                LauncherSetting.onThemeStoreClick(settingActivity);
                KKStoreTabHostActivity.launch(null, settingActivity, false, 0);
                return false;
            }
            case 6: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                // The dialog is seeded with the current value read from the activity.
                LauncherSetting.showSettingValueDialog(LauncherSetting.getSettingValue(settingActivity), settingActivity, settingActivity);
                return false;
            }
            case 7: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                LauncherSetting.showSettingListDialog(settingActivity, settingActivity);
                return false;
            }
            case 8: {
                // Copies the status-bar dark-icon checkbox's current state into SettingData, so
                // the stored flag matches the box after each click.
                if (LauncherSetting.getStatusBarDarkIconPref(settingActivity).isChecked()) {
                    SettingData.setDesktopStatusDarkIcon(settingActivity, true);
                } else {
                    SettingData.setDesktopStatusDarkIcon(settingActivity, false);
                }
                return false;
            }
            case 9: {
                // Opens the store listing for this app's own package name and returns true to mark
                // the click consumed.
                AppUtil.gotoGooglePlay(settingActivity, settingActivity.getPackageName());
                return true;
            }
            default: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                int badgeAppCount = DefaultBadgeAppsActivity.badgeAppCount;
                // Reached by any index not matched above.
                settingActivity.startActivity(new Intent(outer, DefaultBadgeAppsActivity.class));
                return false;
            }
        }
    }
}
