package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.provider.Settings;

import com.welrovan.os14.launcher.util.Slog;

/**
 * Dialog click listener used by {@code LauncherSetting}.
 *
 * <ul>
 *   <li>{@code type=0} — prepares the default launcher, updates the setting
 *       and dismisses</li>
 *   <li>otherwise — opens the notification listener settings and dismisses</li>
 * </ul>
 *
 * <p>For {@code type=0} the captured object is a {@code LauncherSetting$5};
 * otherwise it is the {@code LauncherSetting} itself, hence the {@link Object}.
 */
public final class DefaultLauncherClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Object mainObject;

    public DefaultLauncherClickListener(Object mainObject, int type) {
        this.type = type;
        this.mainObject = mainObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int view) {
        switch (type) {
            case 0:
                // This cast holds only when type 0 was built with a LauncherSetting$5. Any other
                // object throws ClassCastException here, outside the try.
                LauncherSetting setting = ((LauncherSetting$5) mainObject).outer;

                int TAG = Slog.level;
                // Any exception from these two calls is swallowed. Because dismiss() sits inside
                // the try, the dialog then stays open.
                try {
                    LauncherSetting.makeDefaultLauncherPre(setting);
                    LauncherSetting.updateDefaultLauncher(setting, false);
                    dialogInterface.dismiss();
                } catch (Exception ignore) {
                }
                break;
            default:
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                // Non-zero types must be given the LauncherSetting itself, or this cast throws on
                // click.
                LauncherSetting mLauncherSettingNew = (LauncherSetting) mainObject;

                mLauncherSettingNew.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                dialogInterface.dismiss();
                break;
        }
    }
}
