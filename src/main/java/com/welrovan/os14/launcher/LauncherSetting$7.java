/*
 * Handles a further group of preference clicks on the LauncherSetting screen, again picking a
 * branch by the case index given at construction. Branches finish the screen, end the process,
 * open a chooser, sub-screen or dialog, or guard a checkbox that depends on notification access.
 * Several read preferences exposed statically or through accessors on LauncherSetting, plus
 * SettingData values. Only the branch for index 10 returns true.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.dock.DockBgSettingActivity;
import com.welrovan.os14.launcher.util.UIUtil;
import com.umeng.analytics.MobclickAgent;

final class LauncherSetting$7 implements Preference.OnPreferenceClickListener {
    public final int caseIndex;
    final LauncherSetting outer;

    public LauncherSetting$7(LauncherSetting settingActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.outer = settingActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting settingActivity = this.outer;
        switch (this.caseIndex) {
            case 0: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                // Turns the teaching-view flag on and then closes the settings screen.
                SettingData.setIsShowTeachingView(settingActivity, true);
                settingActivity.finish();
                return false;
            }
            case 1: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                // The analytics agent is told first because killProcess on the app's own pid ends
                // the process, and nothing after it runs.
                MobclickAgent.onKillProcess(settingActivity.getApplicationContext());
                android.os.Process.killProcess(android.os.Process.myPid());
                return false;
            }
            case 2: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                LauncherSetting.showAppChooserAcivity(settingActivity, preference);
                return false;
            }
            case 3: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                LauncherSetting.showAppChooserAcivity(settingActivity, preference);
                return false;
            }
            case 4: {
                // A checked unread-SMS box is unchecked at once, and the notification-app chooser
                // opens with the packages stored under the same preference key; an unchecked box
                // is left alone.
                if (LauncherSetting.mUnreadSMSCount.isChecked()) {
                    LauncherSetting.mUnreadSMSCount.setChecked(false);
                    ABCChoseNotificationAppActivity.startActivity(settingActivity, SettingData.getNotificationAppsPkg(settingActivity, "pref_more_unread_sms_count_string"), "pref_more_unread_sms_count_string");
                }
                return false;
            }
            case 5: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                LauncherSetting.showSettingSelectDialog(settingActivity, settingActivity);
                return false;
            }
            case 6: {
                int dockHeightProgress = DockBgSettingActivity.dockHeightProgress;
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(outer, DockBgSettingActivity.class));
                intent.setFlags(268435456);
                // Any exception from starting the dock background screen is swallowed, so a failed
                // launch leaves the settings screen as it was.
                try {
                    settingActivity.startActivity(intent);
                } catch (Exception e) {
                }
                return false;
            }
            case 7: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                settingActivity.getClass();
                // Shows an information dialog with a title and a message and no buttons.
                new MaterialAlertDialogBuilder(outer).setTitle(2131953077).setMessage(2131953076).show();
                return false;
            }
            case 8: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                // Acts only when the listener box is checked but the notification listener service
                // is not enabled for this app; then a dialog is shown and the box is turned back
                // off.
                if (LauncherSetting.getNotificationListenerPref(settingActivity).isChecked() && !UIUtil.isNotificationListenerServiceEnabled(settingActivity)) {
                    LauncherSetting.getNotificationListenerPref(settingActivity);
                    settingActivity.getClass();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(outer).setTitle(2131953091).setMessage(2131953089);
                    // On JB MR2 and later the dialog offers a positive button that hands off to
                    // OpenSettingsClickListener with index 1; on older versions the message is
                    // replaced and only a negative button remains.
                    if (Utilities.ATLEAST_JB_MR2) {
                        builder.setPositiveButton(2131953949, new OpenSettingsClickListener(outer, 1));
                        builder.setNegativeButton(2131952841, (DialogInterface.OnClickListener) null).show();
                    } else {
                        builder.setMessage(2131952866);
                        builder.setNegativeButton(2131952877, (DialogInterface.OnClickListener) null).show();
                    }
                    LauncherSetting.getNotificationListenerPref(settingActivity).setChecked(false);
                }
                return false;
            }
            case 9: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                if (LauncherSetting.isPrimeUser(settingActivity)) {
                    // Users already on prime get a toast; everyone else is sent to the prime
                    // features screen.
                    Toast.makeText(settingActivity, 2131953322, 0).show();
                } else {
                    ABCPrimeFeaturesPrefActivity.startActivity(settingActivity);
                }
                return false;
            }
            case 10: {
                // Opens the prime features screen without the prime check of case 9, and returns
                // true.
                ABCPrimeFeaturesPrefActivity.startActivity(settingActivity);
                return true;
            }
            default: {
                CheckBoxPreference checkBoxPreference = outer.mMissedCallCount;
                // Any index not matched above, whether above 10 or negative, reaches this call.
                LauncherSetting.rate(settingActivity);
                return false;
            }
        }
    }
}
