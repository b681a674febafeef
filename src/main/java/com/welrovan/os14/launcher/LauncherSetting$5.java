/*
 * Routes clicks from many preferences on the LauncherSetting screen through one listener class.
 * Each instance is built with a case index, and onPreferenceClick switches on it. The chosen
 * branch opens a help page, a restore dialog, an app chooser, a choice or option dialog, a
 * sub-screen, or an unlock check, working through the owning activity passed in at construction
 * and SettingData. Each branch returns false except the default one in iOS-launcher mode, which
 * returns true to mark the click as consumed.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.text.TextUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.welrovan.os14.launcher.util.HelpActivity;

import settings.AllSupportAudioAppActivity;

final class LauncherSetting$5 implements Preference.OnPreferenceClickListener {
    /**
     * Picks the branch taken in onPreferenceClick; any value outside 0 to 9 falls into the default
     * branch.
     */
    public final int caseIndex;
    final LauncherSetting outer;

    public LauncherSetting$5(LauncherSetting settingActivity, int caseIndex) {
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
                // HelpActivity reads these two extras; this handler passes 206 where the sibling
                // handler in LauncherSetting$6 passes 205.
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 206);
                settingActivity.startActivity(intent);
                return false;
            }
            case 1: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                settingActivity.createRestoreDialog();
                return false;
            }
            case 2: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                // Cases 2 and 3 run the same code and differ only in the preference passed along
                // with the activity.
                LauncherSetting.showAppChooserAcivity(settingActivity, preference);
                return false;
            }
            case 3: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                LauncherSetting.showAppChooserAcivity(settingActivity, preference);
                return false;
            }
            case 4: {
                Boolean isNightModeOn = SettingData.getNightModeEnable(settingActivity);
                Intent intent = new Intent(outer, AllSupportAudioAppActivity.class);
                // The current night mode setting travels to the audio-app screen as the "isDark"
                // extra.
                intent.putExtra("isDark", isNightModeOn);
                intent.addFlags(268435456);
                settingActivity.startActivity(intent);
                return false;
            }
            case 5: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                LauncherSetting.showSettingChoiceDialog(settingActivity, settingActivity);
                return false;
            }
            case 6: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                // On Oreo and later, when this app is not the default home app, a checked box is
                // turned back off and a dialog is shown; otherwise the click changes nothing here.
                if (Utilities.ATLEAST_OREO && !Utilities.isDefaultLauncher(settingActivity)) {
                    TwoStatePreference twoStatePreference = (CheckBoxPreference) preference;
                    if (twoStatePreference.isChecked()) {
                        twoStatePreference.setChecked(false);
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(outer);
                        String str = Build.BRAND;
                        StringBuilder builder2;
                        // The message is a shared lead string plus a brand-specific one: three
                        // device brands each get their own second string, and any other brand
                        // falls back to a fourth.
                        if (str.equals("Xiaomi")) {
                            builder2 = new StringBuilder();
                            builder2.append(settingActivity.getResources().getString(2131953004));
                            builder2.append(settingActivity.getResources().getString(2131953258));
                        } else if (str.equals("Meizu")) {
                            builder2 = new StringBuilder();
                            builder2.append(settingActivity.getResources().getString(2131953004));
                            builder2.append(settingActivity.getResources().getString(2131953255));
                        } else if (str.equals("HONOR")) {
                            builder2 = new StringBuilder();
                            builder2.append(settingActivity.getResources().getString(2131953004));
                            builder2.append(settingActivity.getResources().getString(2131953254));
                        } else {
                            builder2 = new StringBuilder();
                            builder2.append(settingActivity.getResources().getString(2131953004));
                            builder2.append(settingActivity.getResources().getString(2131953256));
                        }
                        builder.setMessage(builder2.toString());
                        // Title and positive button share one string resource; the positive button
                        // hands off to OpenSettingsClickListener with index 0, and closing the
                        // dialog by any path runs LauncherSetting$50$1.
                        builder.setTitle(2131953259).setPositiveButton(2131953259, new OpenSettingsClickListener(this, 0)).setOnDismissListener(new LauncherSetting$50$1(this)).show();
                    }
                }
                return false;
            }
            case 7: {
                // Request code 1111 routes the search style result back to LauncherSetting's
                // onActivityResult.
                settingActivity.startActivityForResult(new Intent(outer, SearchStyleActivity.class), 1111);
                return false;
            }
            case 8: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                LauncherSetting.showSettingOptionDialog(settingActivity, settingActivity);
                return false;
            }
            case 9: {
                // Outside iOS-launcher mode the app chooser is seeded with the stored hidden-app
                // JSON and reports back under request code 33.
                if (!Utilities.IS_IOS_LAUNCHER) {
                    ABCChoseAppsActivity.startActivityForJsonResult(settingActivity, SettingData.getHideAppsJson(settingActivity), settingActivity.getString(2131953509), 33);
                } else {
                    CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                    settingActivity.getClass();
                    boolean isCommonHiddenApp = SettingData.getCommonLockHiddenApp(settingActivity);
                    // The pattern screen comes first only when hidden apps are lock-protected and
                    // a non-empty unlock pattern is saved; it reports as 1101, while the direct
                    // path to the hidden-app list uses 1001.
                    if (isCommonHiddenApp && !TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(settingActivity))) {
                        UnlockPatternActivity.startUnlockActivity(settingActivity, null, null, 1101);
                    } else {
                        HideAppsShowActivity.startActivity(settingActivity, 1001);
                    }
                }
                return false;
            }
            default: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                boolean result = false;
                // In iOS-launcher mode the privacy screen opens and true is returned; otherwise a
                // saved pattern forces the unlock screen (request 1102), and with no pattern a
                // notice dialog with 101 is shown.
                if (Utilities.IS_IOS_LAUNCHER) {
                    ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(settingActivity);
                    result = true;
                } else {
                    String changePattern = SettingData.getCommonChangeUnlockPattern(settingActivity);
                    if (!TextUtils.isEmpty(changePattern)) {
                        UnlockPatternActivity.startUnlockActivity(settingActivity, null, null, 1102);
                    } else {
                        LauncherSetting.showNoticesPrefDialog(settingActivity, 101);
                    }
                }
                return result;
            }
        }
    }
}
