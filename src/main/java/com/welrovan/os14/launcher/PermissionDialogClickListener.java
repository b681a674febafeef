package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.provider.Settings;
import android.widget.Toast;

import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * Dialog click listener shared by {@code Launcher} and {@code LauncherSetting}:
 *
 * <ul>
 *   <li>{@code type=0} — {@code Launcher} — delegates to
 *       {@code Launcher.onPermissionDialogConfirm(launcher, dialog)}</li>
 *   <li>{@code type=1} — opens the "draw over other apps" permission screen
 *       and dismisses</li>
 *   <li>otherwise — {@code LauncherSetting} — restores the preference values
 *       via {@code SettingData.restorePrefValue(launcherSetting)} and dismisses</li>
 * </ul>
 *
 * <p>The {@code mainActivity} field is typed {@link Activity}: at runtime it is
 * either a {@code Launcher} or a {@code LauncherSetting}.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    /**
     * Must be a Launcher for type 0 and a LauncherSetting for the default branch, or the cast in
     * onClick throws. Type 1 works with any Activity.
     */
    public final Activity mainActivity;

    public PermissionDialogClickListener(Activity activity, int type) {
        this.type = type;
        this.mainActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int view) {
        Launcher mLauncherNew;
        LauncherSetting mLauncherSettingNew;
        switch (type) {
            case 0:
                mLauncherNew = (Launcher) mainActivity;
                // Type 0 leaves dismissing to the delegate; this class does not call dismiss()
                // here.
                Launcher.onPermissionDialogConfirm(mLauncherNew, dialogInterface);
                break;
            case 1: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                try {
                    // The permission screen's result comes back to mainActivity with request code
                    // 2112.
                    mainActivity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + mainActivity.getPackageName())), 2112);
                } catch (Exception e) {
                    // Starting the screen can fail, for example when no activity handles the
                    // intent. The toast replaces it, and the dialog still closes below.
                    Toast.makeText(mainActivity, 2131952330, Toast.LENGTH_LONG).show();
                }
                dialogInterface.dismiss();
                break;
            }
            default: {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                mLauncherSettingNew = (LauncherSetting) mainActivity;

                // Preferences are restored before the dialog closes.
                SettingData.restorePrefValue(mLauncherSettingNew);
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
