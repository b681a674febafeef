/*
 * Routes clicks from many settings rows to actions chosen by type. These actions include sharing
 * the app, opening the sidebar, control-center, drawer and display settings screens, and showing a
 * save-name dialog. Other types open an app chooser, gate the unread-Gmail badge behind a
 * notification-app picker, ask before a confirm checkbox is cleared, and reapply a stored
 * preference state. The actions reach LauncherSetting's static preferences and helpers, so that
 * activity's state must exist when a click arrives.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.DisplayPreActivity;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

import java.util.Calendar;

import settings.ControlCenterButtonSetting;

final class LauncherSetting$9 implements Preference.OnPreferenceClickListener {
    public final int type;
    final LauncherSetting setting;

    public LauncherSetting$9(LauncherSetting launcherSetting, int type) {
        this.type = type;
        this.setting = launcherSetting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (type) {
            case 0: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                AppUtil.shareApp(this.setting);
                return false;
            }
            case 1: {
                int i = SidebarEditActivity.editMode;
                Intent intent = new Intent(this.setting, SidebarEditActivity.class);
                // The sidebar editor is always opened in light mode here. The control-center
                // screen in case 6, by contrast, passes the real night-mode value.
                intent.putExtra("isDark", false);
                this.setting.startActivity(intent);
                // Returning true marks the click as handled, so the framework does no default work
                // for this row.
                return true;
            }
            case 2: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.setting);
                builder.setTitle(2131953211).setView(2131558659).setPositiveButton(2131951972, new SaveNameListener(this.setting, 0)).setNegativeButton(2131951841, null);
                // The view is looked up only after show(), because the dialog's window and the
                // inflated layout exist only once the dialog is shown.
                View view = builder.show().getWindow().getDecorView();
                if (view != null) {
                    ((EditText) view.findViewById(2131362068)).setText(DateFormat.format("yyyy-MM-dd_kk-mm-ss", Calendar.getInstance()));
                    TextView msgTxt = (TextView) view.findViewById(2131364233);
                    if (SettingData.getNightModeEnable(this.setting)) {
                        // As an ARGB int, -1 is opaque white, so the message stays readable on the
                        // dark background.
                        msgTxt.setTextColor(-1);
                    }
                }
                return false;
            }
            case 3: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                LauncherSetting.showAppChooserAcivity(this.setting, preference);
                return false;
            }
            case 4: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                LauncherSetting.showAppChooserAcivity(this.setting, preference);
                return false;
            }
            case 5:
                // If the unread-Gmail box is not checked, the click does nothing. A checked box is
                // cleared at once, and the app picker then opens with the packages saved under the
                // same key. Any re-check is left to the picker.
                if (!LauncherSetting.mUnreadGmailCount.isChecked()) {
                    return false;
                }
                LauncherSetting.mUnreadGmailCount.setChecked(false);
                ABCChoseNotificationAppActivity.startActivity(this.setting, SettingData.getNotificationAppsPkg(this.setting, "pref_more_unread_gmail_count_string"), "pref_more_unread_gmail_count_string");
                return false;
            case 6: {
                Boolean isInDarkMode = SettingData.getNightModeEnable(this.setting);
                Intent buttonSettingIntent = new Intent(this.setting, ControlCenterButtonSetting.class);
                buttonSettingIntent.putExtra("isDark", isInDarkMode);
                buttonSettingIntent.addFlags(268435456);
                this.setting.startActivity(buttonSettingIntent);
                return false;
            }
            case 7: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                if (LauncherSetting.getConfirmPreference(this.setting).isChecked()) {
                    CheckBoxPreference confirmPreference = LauncherSetting.getConfirmPreference(this.setting);
                    CheckBoxPreference linkedPreference = LauncherSetting.getLinkedPreference(this.setting);
                    new MaterialAlertDialogBuilder(this.setting).setTitle(2131952857).setMessage(2131953227).setPositiveButton(2131951972, new ConfirmUncheckListener(this.setting, confirmPreference, linkedPreference)).setNegativeButton(2131951841, null).show();
                    // show() does not block, so the box is cleared while the dialog is still open.
                    // ConfirmUncheckListener then acts only if the user confirms.
                    LauncherSetting.getConfirmPreference(this.setting).setChecked(false);
                } else if (Build.VERSION.SDK_INT >= 23 && LauncherSetting.getLinkedPreference(this.setting) != null) {
                    LauncherSetting.getLinkedPreference(this.setting).setEnabled(true);
                }
                return false;
            }
            case 8: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                LauncherSetting.applyPreferenceState(LauncherSetting.getPreferenceState(this.setting), this.setting, this.setting);
                return false;
            }
            case 9:
                try {
                    this.setting.startActivity(new Intent(this.setting, ABCDrawerPrefActivity.class));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            default:
                // Request code 1112 lets LauncherSetting pick out this screen's result in
                // onActivityResult.
                this.setting.startActivityForResult(new Intent(this.setting, DisplayPreActivity.class), 1112);
                return false;
        }
    }
}
