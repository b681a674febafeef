/*
 * Forwards a settings dialog click to one of two static onSettingDialogClick handlers, picked by
 * the type code. Type 0 goes to the drawer preference activity and every other value goes to
 * LauncherSetting. The activity is cast to the matching subclass at click time, so it must be that
 * subclass for its type.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {

    // type: 0 for ABCDrawerPrefActivity#onSettingDialogClick
    // otherwise LauncherSetting#onSettingDialogClick
    public final int type;
    public final BaseSettingActivity activity;
    public final Activity launcherActivity;

    /**
     * The second parameter is a BaseSettingActivity but is stored and passed on as a plain
     * Activity.
     */
    public SettingDialogClickListener(BaseSettingActivity activity, BaseSettingActivity launcherActivity, int mType) {
        this.type = mType;
        this.activity = activity;
        this.launcherActivity = launcherActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                ABCDrawerPrefActivity.onSettingDialogClick((ABCDrawerPrefActivity) activity, launcherActivity, dialogInterface);
                break;
            default:
                LauncherSetting.onSettingDialogClick((LauncherSetting) activity, launcherActivity, dialogInterface);
                break;
        }
    }
}
