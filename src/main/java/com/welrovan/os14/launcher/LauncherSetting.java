package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.SeekBar;
import android.preference.PreferenceActivity;

/**
 * The launcher's settings screen.
 */
public class LauncherSetting extends PreferenceActivity {
    static final String EXTRA_PREFERENCE = "extra_preference";
    public static CheckBoxPreference mMissedCallCount;

    public static void startLauncherSetting(Context context) {
        startLauncherSetting(context, null);
    }

    /** Opens the settings, scrolled to the given preference key when there is one. */
    public static void startLauncherSetting(Context context, String preferenceKey) {
        Intent intent = new Intent(context, LauncherSetting.class);
        if (preferenceKey != null) {
            intent.putExtra(EXTRA_PREFERENCE, preferenceKey);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    /** Opens the system's home-app settings so the user can pick this launcher as the default. */
    public static void makeDefaultLauncherPre(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_HOME_SETTINGS);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS)
                    .addFlags(intent.getFlags()));
        }
    }

    com.welrovan.os14.launcher.setting.sub.CustomPreference mThemePreference;

    public static com.welrovan.os14.launcher.setting.sub.CustomPreference getThemePreference(LauncherSetting setting) {
        return setting.mThemePreference;
    }

    public static CheckBoxPreference mUnreadGmailCount;
    public static CheckBoxPreference mUnreadSMSCount;
    /** Set when a change needs the home screen restarted on leaving the settings. */
    public static boolean mRestartLauncher;
    private static LauncherSetting sActiveInstance;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public Preference tempPreference;
    public Preference pref_common_security_and_privacy;
    private Animator mLoopAnimator;
    private final Runnable mLoopRunnable = () -> {
        if (mLoopAnimator != null) {
            mLoopAnimator.start();
        }
    };
    private boolean mDefaultLauncherPending;
    private int mSpacingProgress;
    private int mMarginProgress;
    private int mOffsetProgress;
    private int mPaddingProgress;
    private static final int SEEK_BAR_DIVISIONS = 10;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActiveInstance = this;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (sActiveInstance == this) {
            sActiveInstance = null;
        }
        super.onDestroy();
    }

    public static LauncherSetting getActiveInstance() {
        return sActiveInstance;
    }

    /** Gives the dialog of a nested preference screen the screen's title. */
    public void initDialogActionBar(PreferenceScreen screen) {
        android.app.Dialog dialog = screen.getDialog();
        if (dialog != null) {
            dialog.setTitle(screen.getTitle());
        }
    }

    static Animator getLoopAnimator(LauncherSetting setting) {
        return setting.mLoopAnimator;
    }

    static Runnable getLoopRunnable(LauncherSetting setting) {
        return setting.mLoopRunnable;
    }

    static DeviceProfile getDeviceProfile(LauncherSetting setting) {
        return LauncherAppState.getInstance(setting).getDynamicGrid().getDeviceProfile();
    }

    static Preference getFolderGridPref(LauncherSetting setting) {
        return setting.findPreference("pref_max_folder_grid_row");
    }

    static Preference getClipDependentPreference(LauncherSetting setting) {
        return setting.findPreference("pref_icon_clip_dependent");
    }

    static CheckBoxPreference getOverlayCheckPreference(LauncherSetting setting) {
        return (CheckBoxPreference) setting.findPreference("pref_draw_over_apps");
    }

    /** True when drawing over other apps is not allowed yet; then it asks for the permission. */
    static boolean showDrawOverPermissionDialogTips(LauncherSetting setting) {
        if (android.provider.Settings.canDrawOverlays(setting)) {
            return false;
        }
        setting.startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                android.net.Uri.parse("package:" + setting.getPackageName())));
        return true;
    }

    /** Enables each preference whose dependency key is a checked CheckBoxPreference. */
    static void refreshPreferenceState(LauncherSetting setting) {
        PreferenceScreen screen = setting.getPreferenceScreen();
        if (screen == null) {
            return;
        }
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference p = screen.getPreference(i);
            if (p.getDependency() != null && setting.findPreference(p.getDependency()) instanceof CheckBoxPreference) {
                p.setEnabled(((CheckBoxPreference) setting.findPreference(p.getDependency())).isChecked());
            }
        }
    }

    static void setDefaultLauncherPending(LauncherSetting setting, boolean pending) {
        setting.mDefaultLauncherPending = pending;
    }

    static int getSeekBarDivisions(LauncherSetting setting) {
        return SEEK_BAR_DIVISIONS;
    }

    static int getGridSeekBarDivisions(LauncherSetting setting) {
        return SEEK_BAR_DIVISIONS;
    }

    /** Rounds the bar's progress to the nearest of the given number of steps. */
    static int snapProgress(LauncherSetting setting, SeekBar seekBar, int divisions) {
        int step = Math.max(1, seekBar.getMax() / divisions);
        int progress = seekBar.getProgress();
        int snapped = (progress / step) * step;
        if (progress % step >= step / 2) {
            snapped += step;
        }
        return Math.min(snapped, seekBar.getMax());
    }

    static int getSpacingProgress(LauncherSetting setting) {
        return setting.mSpacingProgress;
    }

    static void setSpacingProgress(LauncherSetting setting, int progress) {
        setting.mSpacingProgress = progress;
    }

    static int getMarginProgress(LauncherSetting setting) {
        return setting.mMarginProgress;
    }

    static void setMarginProgress(LauncherSetting setting, int progress) {
        setting.mMarginProgress = progress;
    }

    static int getOffsetProgress(LauncherSetting setting) {
        return setting.mOffsetProgress;
    }

    static void setOffsetProgress(LauncherSetting setting, int progress) {
        setting.mOffsetProgress = progress;
    }

    static int getPaddingProgress(LauncherSetting setting) {
        return setting.mPaddingProgress;
    }

    static void setPaddingProgress(LauncherSetting setting, int progress) {
        setting.mPaddingProgress = progress;
    }

    private boolean mHintDialogDismissed;

    /** Remembers whether this launcher is now the default; a pending request is done then. */
    static void updateDefaultLauncher(LauncherSetting setting, boolean isDefault) {
        setting.mDefaultLauncherPending = !isDefault;
    }

    static boolean isSettingPending(LauncherSetting setting) {
        return setting.mDefaultLauncherPending;
    }

    static void openPendingSetting(LauncherSetting setting) {
        setting.mDefaultLauncherPending = false;
        makeDefaultLauncherPre(setting);
    }

    static void setHintDialogDismissed(LauncherSetting setting, boolean dismissed) {
        setting.mHintDialogDismissed = dismissed;
    }

    /** Opens this app's page in the store so the user can rate it. */
    public static void rate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=" + context.getPackageName()));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            intent.setData(android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    /** Puts the preference back to its default value and shows the screen again. */
    static void onPreferenceReset(LauncherSetting setting, Preference preference, android.app.Activity activity, android.content.DialogInterface dialog) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().remove(preference.getKey()).apply();
        dialog.dismiss();
        activity.recreate();
    }

    static com.welrovan.os14.launcher.setting.sub.CustomSwitchPreference getOverlaySwitchPreference(LauncherSetting setting) {
        return (com.welrovan.os14.launcher.setting.sub.CustomSwitchPreference) setting.findPreference("pref_draw_over_apps_switch");
    }

    static com.welrovan.os14.launcher.setting.sub.FontListPreference getFontListPreference(LauncherSetting setting) {
        return (com.welrovan.os14.launcher.setting.sub.FontListPreference) setting.findPreference("pref_label_font_package");
    }

    static boolean isPrimeUser(LauncherSetting setting) {
        return com.welrovan.os14.launcher.util.AppUtil.isPrimeUser(setting);
    }

    /** True when this app is the home app the system opens. */
    static boolean isDefaultLauncher(LauncherSetting setting) {
        android.content.pm.ResolveInfo home = setting.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        return home != null && home.activityInfo != null && setting.getPackageName().equals(home.activityInfo.packageName);
    }

    static CheckBoxPreference getNotificationListenerPref(LauncherSetting setting) {
        return (CheckBoxPreference) setting.findPreference("pref_notification_listener");
    }

    static CheckBoxPreference getStatusBarDarkIconPref(LauncherSetting setting) {
        return (CheckBoxPreference) setting.findPreference("pref_status_bar_dark_icon");
    }
}
