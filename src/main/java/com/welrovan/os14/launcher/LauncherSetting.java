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

/**
 * The launcher's settings screen.
 */
public class LauncherSetting extends com.welrovan.os14.launcher.setting.pref.BaseSettingActivity {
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
        // Over the system's list, the guide shows which row to tap.
        context.startActivity(new Intent(context, com.liblauncher.launcherguide.GuideSetDefaultActivity.class)
                .addFlags(intent.getFlags()));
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
        addPreferencesFromResource(R.xml.launcher_setting);
        mUnreadSMSCount = (CheckBoxPreference) findPreference("pref_more_unread_sms_count");
        mUnreadGmailCount = (CheckBoxPreference) findPreference("pref_more_unread_gmail_count");
        pref_common_security_and_privacy = findPreference("pref_common_security_and_privacy");
        PreferenceScreen desktop = (PreferenceScreen) findPreference("pref_desktop");
        desktop.setOnPreferenceClickListener(new LauncherSetting$88(this, desktop, 0));
        PreferenceScreen dock = (PreferenceScreen) findPreference("pref_dock");
        dock.setOnPreferenceClickListener(new PreferenceClickListener(this, dock));
        PreferenceScreen notificationCenter = (PreferenceScreen) findPreference("pref_notification_center");
        notificationCenter.setOnPreferenceClickListener(new LauncherSetting$87(this, notificationCenter, 0));
        PreferenceScreen controlCenter = (PreferenceScreen) findPreference("pref_control_center");
        controlCenter.setOnPreferenceClickListener(new LauncherSetting$94(this, controlCenter, 0));
        findPreference("pref_theme_store").setOnPreferenceClickListener(new LauncherSetting$6(this, 5));
        findPreference("pref_toolbox").setOnPreferenceClickListener(p -> {
            startActivity(new Intent(this, com.welrovan.toolboxlib.ToolboxActivity.class));
            return true;
        });
        findPreference("pref_prime").setOnPreferenceClickListener(new LauncherSetting$7(this, 9));
        findPreference("pref_set_default_launcher").setOnPreferenceClickListener(new LauncherSetting$5(this, 6));
        findPreference("pref_launcher_model").setOnPreferenceChangeListener(new LauncherSetting$66(this));
        findPreference(com.tortadex.finger.FingerEffectView.KEY).setOnPreferenceClickListener(p -> {
            java.util.ArrayList items = app.finger.FingerItemList.getItems();
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = ((com.tortadex.finger.FingerItem) items.get(i)).name;
            }
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle(p.getTitle())
                    .setItems(names, (dialog, which) -> android.preference.PreferenceManager.getDefaultSharedPreferences(this)
                            .edit().putString(com.tortadex.finger.FingerEffectView.KEY, names[which]).apply()).show();
            return true;
        });
        findPreference("pref_max_folder_grid_row").setOnPreferenceClickListener(p -> {
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle(p.getTitle())
                    .setItems(new String[] {"3 x 3", "4 x 3", "5 x 3"}, new LauncherSetting$77(this, this)).show();
            return true;
        });
        findPreference("pref_desktop_grid").setOnPreferenceChangeListener((p, value) -> {
            int[] grid = (int[]) value;
            com.welrovan.os14.launcher.setting.data.SettingData.setDesktopGrid(this, grid[0], grid[1]);
            mRestartLauncher = true;
            return true;
        });
        findPreference("pref_icon_layout").setOnPreferenceClickListener(p -> {
            showIconLayoutDialog();
            return true;
        });
        Preference searchBar = findPreference("pref_show_search_bar");
        searchBar.setOnPreferenceClickListener(new LauncherSetting$88(this, searchBar, 2));
        findPreference("pref_status_bar_dark_icon").setOnPreferenceClickListener(new LauncherSetting$6(this, 8));
        Preference.OnPreferenceChangeListener restart = (p, value) -> mRestartLauncher = true;
        findPreference("pref_desktop_hide_icon_label").setOnPreferenceChangeListener(restart);
        findPreference("pref_desktop_enable_font_shadows").setOnPreferenceChangeListener(restart);
        findPreference("pref_desktop_lock").setOnPreferenceClickListener(new LauncherSetting$9(this, 8));
        findPreference("pref_guesture_swipe_down_search").setOnPreferenceClickListener(new LauncherSetting$9(this, 7));
        findPreference("pref_desktop_search_style").setOnPreferenceChangeListener(new LauncherSetting$42(this, 2));
        findPreference("pref_search_style").setOnPreferenceClickListener(new LauncherSetting$5(this, 7));
        findPreference("pref_used_apps").setOnPreferenceClickListener(p -> {
            startActivity(new Intent(this, IOSSelectUsedAppsActivity.class));
            return true;
        });
        findPreference("pref_show_dock_app_label").setOnPreferenceChangeListener(restartAfter(new LauncherSetting$29(this, 1)));
        findPreference("pref_dock_icon_num").setOnPreferenceChangeListener(restartAfter(new LauncherSetting$42(this, 1)));
        findPreference("pref_dock_bg").setOnPreferenceClickListener(new LauncherSetting$7(this, 6));
        findPreference("pref_drawer").setOnPreferenceClickListener(new LauncherSetting$9(this, 9));
        findPreference("pref_app_library").setOnPreferenceClickListener(p -> {
            startSubSetting(this, this);
            return true;
        });
        findPreference("pref_display").setOnPreferenceClickListener(new LauncherSetting$9(this, 10));
        findPreference("pref_sidebar").setOnPreferenceClickListener(new LauncherSetting$9(this, 1));
        mUnreadSMSCount.setOnPreferenceClickListener(new LauncherSetting$7(this, 4));
        mUnreadGmailCount.setOnPreferenceClickListener(new LauncherSetting$9(this, 5));
        findPreference("pref_default_badge_apps").setOnPreferenceClickListener(new LauncherSetting$6(this, 10));
        findPreference("pref_heads_up").setOnPreferenceClickListener(new LauncherSetting$6(this, 7));
        findPreference("pref_draw_over_apps_switch").setOnPreferenceChangeListener(new LauncherSetting$29(this, 0));
        findPreference("pref_control_center_controls").setOnPreferenceClickListener(new LauncherSetting$6(this, 4));
        findPreference("pref_control_center_buttons").setOnPreferenceClickListener(new LauncherSetting$9(this, 6));
        findPreference("pref_control_center_audio_apps").setOnPreferenceClickListener(new LauncherSetting$5(this, 4));
        findPreference("pref_notification_toolbar").setOnPreferenceClickListener(p -> {
            startActivity(new Intent(this, com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity.class));
            return true;
        });
        findPreference("pref_eye_protection").setOnPreferenceClickListener(p -> {
            startActivity(new Intent(this, com.welrovan.sidebar.EyeProtectionActivity.class));
            return true;
        });
        findPreference("pref_hide_apps").setOnPreferenceClickListener(new LauncherSetting$5(this, 9));
        pref_common_security_and_privacy.setOnPreferenceClickListener(new LauncherSetting$5(this, 10));
        findPreference("pref_app_permissions").setOnPreferenceClickListener(new LauncherSetting$7(this, 5));
        findPreference("pref_backup").setOnPreferenceClickListener(new LauncherSetting$9(this, 2));
        findPreference("pref_restore").setOnPreferenceClickListener(new LauncherSetting$5(this, 1));
        findPreference("pref_help").setOnPreferenceClickListener(new LauncherSetting$5(this, 0));
        findPreference("pref_restart_launcher").setOnPreferenceClickListener(new LauncherSetting$5(this, 5));
        findPreference("pref_teaching").setOnPreferenceClickListener(new LauncherSetting$7(this, 0));
        findPreference("pref_share").setOnPreferenceClickListener(new ShareAppPreferenceClickListener(this));
        findPreference("pref_rate").setOnPreferenceClickListener(new LauncherSetting$7(this, 11));
        findPreference("pref_update").setOnPreferenceClickListener(new LauncherSetting$6(this, 9));
        String key = getIntent().getStringExtra(EXTRA_PREFERENCE);
        android.widget.ListAdapter rows = getPreferenceScreen().getRootAdapter();
        for (int i = 0; key != null && i < rows.getCount(); i++) {
            if (rows.getItem(i) == findPreference(key)) {
                getPreferenceScreen().onItemClick(null, null, i, 0);
            }
        }
    }

    /** A row whose accepted change the home screen shows only after it restarts. */
    private static Preference.OnPreferenceChangeListener restartAfter(Preference.OnPreferenceChangeListener listener) {
        return (p, value) -> mRestartLauncher |= listener.onPreferenceChange(p, value);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mRestartLauncher && isFinishing()) {
            // The home screen hears this (BaseActivity) and closes; it starts again with the new settings.
            mRestartLauncher = false;
            sendBroadcast(new Intent("com.welrovan.os14.launcher.broadcast.action_exit_launcher").setPackage(getPackageName()));
        }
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

    /** Sliders for the home screen's icon spacing, margin, padding, offset and scale; OK saves them and restarts the home screen. */
    void showIconLayoutDialog() {
        android.widget.LinearLayout sliders = new android.widget.LinearLayout(this);
        sliders.setOrientation(android.widget.LinearLayout.VERTICAL);
        mSpacingProgress = com.welrovan.os14.launcher.setting.data.SettingData.getDesktopIconLayout(this, "spacing");
        mMarginProgress = com.welrovan.os14.launcher.setting.data.SettingData.getDesktopIconLayout(this, "margin");
        mPaddingProgress = com.welrovan.os14.launcher.setting.data.SettingData.getDesktopIconLayout(this, "padding");
        mOffsetProgress = com.welrovan.os14.launcher.setting.data.SettingData.getDesktopIconLayout(this, "offset");
        int scale = Math.round((com.welrovan.os14.launcher.setting.data.SettingData.getDesktopIconScale(this) - 0.5f) * 100);
        SeekBar[] bars = new SeekBar[5];
        int[] progress = {mSpacingProgress, mMarginProgress, mPaddingProgress, mOffsetProgress, scale};
        SeekBar.OnSeekBarChangeListener[] listeners = {new LauncherSetting$78(this), new LauncherSetting$82(this),
                new LauncherSetting$79(this, 0), new LauncherSetting$80(this), null};
        String[] titles = {"Spacing", "Margin", "Padding", "Offset", "Icon size"};
        for (int i = 0; i < bars.length; i++) {
            android.widget.TextView title = new android.widget.TextView(this);
            title.setText(titles[i]);
            bars[i] = new SeekBar(this);
            bars[i].setMax(100);
            bars[i].setProgress(progress[i]);
            bars[i].setOnSeekBarChangeListener(listeners[i]);
            sliders.addView(title);
            sliders.addView(bars[i]);
        }
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle(R.string.icon_layout).setView(sliders)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    com.welrovan.os14.launcher.setting.data.SettingData.setDesktopIconLayout(this, mSpacingProgress,
                            mMarginProgress, mPaddingProgress, mOffsetProgress, 0.5f + bars[4].getProgress() / 100f);
                    mRestartLauncher = true;
                })
                .setNegativeButton(android.R.string.cancel, null).show();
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

    static final int REQUEST_PICK_APP = 1110;

    /** Lets the user pick the app a gesture or shortcut row opens; the result is stored under the row's key. */
    static void showAppChooserAcivity(LauncherSetting setting, Preference preference) {
        setting.tempPreference = preference;
        Intent intent = new Intent().setClassName(setting, "com.welrovan.select.activities.ChoseAppsActivity");
        intent.putExtra("title", String.valueOf(preference.getTitle()));
        setting.startActivityForResult(intent, REQUEST_PICK_APP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK_APP && tempPreference != null && data != null) {
            java.util.ArrayList<android.content.ComponentName> apps = data.getParcelableArrayListExtra("intent_key_apps");
            if (apps != null && !apps.isEmpty()) {
                android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString(tempPreference.getKey(), apps.get(0).flattenToString()).apply();
                tempPreference.setSummary(apps.get(0).getPackageName());
            }
        } else if (requestCode == 33 && data != null) {
            android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("pref_hide_apps_json", data.getStringExtra(ABCChoseAppsActivity.EXTRA_JSON)).apply();
            mRestartLauncher = true;
        } else if (requestCode == 1001) {
            mRestartLauncher = true;
        } else if (requestCode == 1101) {
            startActivityForResult(new Intent().setClassName(this, "com.welrovan.os14.launcher.hide.HideAppsShowActivity"), 1001);
        } else if (requestCode == 1102 || requestCode == 1108) {
            com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(this);
        }
    }

    static void onThemeStoreClick(LauncherSetting setting) {
        com.umeng.analytics.MobclickAgent.onEvent(setting, "setting_theme_store");
    }

    /** The store tab the theme dialog opens on. */
    static int getSettingValue(LauncherSetting setting) {
        return 0;
    }

    static void showSettingValueDialog(int tab, LauncherSetting setting, android.app.Activity activity) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setTitle(R.string.theme_store_title)
                .setMessage(R.string.theme_store_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onDialogClick(setting, activity, dialog))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Opens the theme store from the theme dialog. */
    public static void onDialogClick(LauncherSetting setting, android.app.Activity activity, android.content.DialogInterface dialog) {
        dialog.dismiss();
        com.welrovan.theme.store.KKStoreTabHostActivity.launch(null, activity, false, getSettingValue(setting));
    }

    /** Asks for notification access for heads-up badges; in fullscreen it then says heads-up is not shown there. */
    static void showSettingListDialog(LauncherSetting setting, android.app.Activity activity) {
        boolean fullscreen = (activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setTitle(R.string.notification_access_title)
                .setMessage(R.string.notification_access_message)
                .setPositiveButton(R.string.setting, new LauncherSettingDialogListener(setting, fullscreen ? 1 : 0))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    static void onSettingDialogClick(LauncherSetting setting, android.content.DialogInterface dialog) {
        dialog.dismiss();
        openNotificationAccess(setting);
    }

    static void onFullscreenSettingConfirm(LauncherSetting setting, int which, android.content.DialogInterface dialog) {
        dialog.dismiss();
        openNotificationAccess(setting);
    }

    private static void openNotificationAccess(android.app.Activity activity) {
        try {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        }
    }

    /** Asks whether to restart the home screen so the changed settings apply. */
    static void showSettingChoiceDialog(LauncherSetting setting, LauncherSetting activity) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setTitle(R.string.restart_title)
                .setMessage(R.string.restart_message)
                .setPositiveButton(android.R.string.ok, new LauncherSettingClickListener(setting, activity, 0))
                .setNegativeButton(android.R.string.cancel, new LauncherSettingClickListener(setting, activity, 1)).show();
    }

    static void onSettingConfirm(LauncherSetting setting, android.app.Activity activity, android.content.DialogInterface dialog) {
        dialog.dismiss();
        mRestartLauncher = true;
        activity.finish();
    }

    static void onSettingCancel(LauncherSetting setting, android.app.Activity activity, android.content.DialogInterface dialog) {
        mRestartLauncher = false;
        dialog.dismiss();
    }

    /** Offers this app's system page, where its permissions are granted. */
    static void showSettingSelectDialog(LauncherSetting setting, LauncherSetting activity) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setTitle(R.string.app_permissions_title)
                .setMessage(R.string.app_permissions_message)
                .setPositiveButton(R.string.setting, (dialog, which) -> onSettingDialogClick(setting, activity, dialog))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    static void onSettingDialogClick(LauncherSetting setting, android.app.Activity activity, android.content.DialogInterface dialog) {
        dialog.dismiss();
        activity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.parse("package:" + activity.getPackageName())));
    }

    /** Offers to make this launcher the default home app. */
    static void showSettingOptionDialog(LauncherSetting setting, LauncherSetting activity) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setTitle(R.string.default_home_title)
                .setMessage(R.string.default_home_message)
                .setPositiveButton(R.string.setting, (dialog, which) -> onActivityDialogClick(activity, dialog))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void onActivityDialogClick(android.app.Activity activity, android.content.DialogInterface dialog) {
        dialog.dismiss();
        makeDefaultLauncherPre(activity);
    }

    /** No unlock pattern is set yet: offers to draw one (101: protect hidden apps, 102: change it). */
    static void showNoticesPrefDialog(LauncherSetting setting, int type) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(setting).setTitle(R.string.pattern_notice_title)
                .setMessage(R.string.pattern_notice_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    com.welrovan.os14.launcher.locker.ChooseLockPattern.startChooseLockActivity(setting, type == 102 ? 1107 : 1102);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * Lists the desktop backups; the chosen one is copied back and the process ends (LauncherSetting$1 kind 1), so
     * no preference held in memory is written over the restored files and the next start reads them.
     */
    void createRestoreDialog() {
        String[] names = new java.io.File(com.welrovan.os14.launcher.util.FileUtil.getBaseBackupPath()).list();
        if (names == null || names.length == 0) {
            android.widget.Toast.makeText(this, R.string.restore_none, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        java.util.Arrays.sort(names);
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle(R.string.restore_title)
                .setItems(names, (dialog, which) -> {
                    try {
                        com.welrovan.os14.launcher.util.UIUtil.restoreData(this, names[which]);
                        new LauncherSetting$1(this, 1).run();
                    } catch (java.io.IOException e) {
                        android.widget.Toast.makeText(this, R.string.restore_failed, android.widget.Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    static void startSubSetting(LauncherSetting setting, android.app.Activity activity) {
        activity.startActivity(new Intent(activity, com.welrovan.os14.launcher.setting.pref.LibrarySettingActivity.class));
    }

    static android.preference.TwoStatePreference getSwitchPreference(LauncherSetting setting) {
        return (android.preference.TwoStatePreference) setting.findPreference("pref_common_enable_notification_toolbar");
    }

    static CheckBoxPreference getConfirmPreference(LauncherSetting setting) {
        return (CheckBoxPreference) setting.findPreference("pref_guesture_swipe_down_search");
    }

    static CheckBoxPreference getLinkedPreference(LauncherSetting setting) {
        return (CheckBoxPreference) setting.findPreference("pref_swipe_down_notification_bar");
    }

    static CheckBoxPreference getPreferenceState(LauncherSetting setting) {
        return (CheckBoxPreference) setting.findPreference("pref_desktop_lock");
    }

    /** A changed lock state needs the home screen restarted; the dependent rows follow it. */
    static void applyPreferenceState(CheckBoxPreference preference, LauncherSetting setting, android.app.Activity activity) {
        if (preference != null) {
            mRestartLauncher = true;
        }
        refreshPreferenceState(setting);
    }
}
