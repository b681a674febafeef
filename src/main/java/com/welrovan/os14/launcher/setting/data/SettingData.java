package com.welrovan.os14.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The launcher's settings, kept in the default shared preferences under "pref_*" keys.
 */
public final class SettingData {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    private static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    private static float getFloat(Context context, String key, float def) {
        return prefs(context).getFloat(key, def);
    }

    private static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    /** Puts every setting back to its default. */
    public static void restorePrefValue(Context context) {
        prefs(context).edit().clear().commit();
    }

    // Launcher model (ios, s10, normal) and theme

    public static String getLauncherModel(Context context) {
        return getString(context, "pref_launcher_model", "launcher_model_ios");
    }

    public static void switchLauncherModel(Context context, String model) {
        putString(context, "pref_launcher_model", model);
    }

    public static String getThemePackageName(Context context) {
        return getString(context, "pref_theme_package_name", "com.welrovan.os14.launcher.ios");
    }

    public static void setThemePackageName(Context context, String pkg) {
        putString(context, "pref_theme_package_name", pkg);
    }

    public static void setThemeFileName(Context context, String name) {
        putString(context, "pref_theme_file_name", name);
    }

    public static void setPrefHadChangeTheme(Context context, boolean changed) {
        putBoolean(context, "pref_had_change_theme", changed);
    }

    public static boolean getNightModeEnable(Context context) {
        return getBoolean(context, "pref_night_mode_enable", false);
    }

    public static String getNightModeStartTime(Context context) {
        return getString(context, "pref_night_mode_start_time", "22:00");
    }

    public static String getNightModeEndTime(Context context) {
        return getString(context, "pref_night_mode_end_time", "7:00");
    }

    // Desktop

    public static int getDesktopGridRow(Context context) {
        return getInt(context, "pref_desktop_grid_row", 6);
    }

    public static int getDesktopGridColumn(Context context) {
        return getInt(context, "pref_desktop_grid_column", 4);
    }

    public static void setDesktopGrid(Context context, int rows, int columns) {
        prefs(context).edit().putInt("pref_desktop_grid_row", rows).putInt("pref_desktop_grid_column", columns).commit();
    }

    public static float getDesktopIconScale(Context context) {
        return getFloat(context, "pref_desktop_icon_scale", 1.0f);
    }

    /** The icon layout sliders' positions (0-100): spacing, margin, padding, offset. */
    public static int getDesktopIconLayout(Context context, String part) {
        return getInt(context, "pref_desktop_icon_" + part, 0);
    }

    /** Saves the icon layout sliders and the icon scale together. */
    public static void setDesktopIconLayout(Context context, int spacing, int margin, int padding, int offset, float scale) {
        prefs(context).edit().putInt("pref_desktop_icon_spacing", spacing).putInt("pref_desktop_icon_margin", margin)
                .putInt("pref_desktop_icon_padding", padding).putInt("pref_desktop_icon_offset", offset)
                .putFloat("pref_desktop_icon_scale", scale).commit();
    }

    public static boolean getDesktopHideIconLabel(Context context) {
        return getBoolean(context, "pref_desktop_hide_icon_label", false);
    }

    public static int getDesktopIconLabelColor(Context context) {
        return getInt(context, "pref_desktop_icon_label_color", 0xffffffff);
    }

    public static boolean getDesktopEnableFontShadows(Context context) {
        return getBoolean(context, "pref_desktop_enable_font_shadows", true);
    }

    public static boolean getDesktopEnableSideBar(Context context) {
        return getBoolean(context, "pref_desktop_enable_side_bar", true);
    }

    public static int getDesktopKKColorWallpaper(Context context) {
        return getInt(context, "pref_desktop_kk_color_wallpaper", 0);
    }

    public static int getDesktopStyleWallpaper(Context context) {
        return getInt(context, "pref_desktop_style_wallpaper", 0);
    }

    public static boolean getDesktopLockDesktop(Context context) {
        return getBoolean(context, "pref_desktop_lock", false);
    }

    public static void setDesktopSearchPage(Context context, String page) {
        putString(context, "pref_desktop_search_page", page);
    }

    public static boolean getDesktopStatusDarkIcon(Context context) {
        return getBoolean(context, "pref_desktop_status_dark_icon", false);
    }

    public static void setDesktopStatusDarkIcon(Context context, boolean dark) {
        putBoolean(context, "pref_desktop_status_dark_icon", dark);
    }

    public static boolean getShowSearchBar(Context context) {
        return getBoolean(context, "pref_show_search_bar", true);
    }

    public static int getSearchBarColor(Context context) {
        return getInt(context, "pref_search_bar_color", 0xccffffff);
    }

    public static String getDesktopSearchPage(Context context) {
        return getString(context, "pref_desktop_search_page", "native_search_page");
    }

    public static void setShowSearchBar(Context context, boolean show) {
        putBoolean(context, "pref_show_search_bar", show);
    }

    public static void setSearchBarColor(Context context, int color) {
        putInt(context, "pref_search_bar_color", color);
    }

    public static void setPrefIsScreenHide(Context context, long screenId, boolean hide) {
        putBoolean(context, "pref_is_screen_hide_" + screenId, hide);
    }

    public static void setTidyIconWithRarely(Context context, boolean rarely) {
        putBoolean(context, "pref_tidy_icon_with_rarely", rarely);
    }

    public static String getOS14RemoveAppsComponentName(Context context) {
        return getString(context, "pref_os14_remove_apps_component_name", "");
    }

    public static void setOS14RemoveAppsComponentName(Context context, String names) {
        putString(context, "pref_os14_remove_apps_component_name", names);
    }

    // Dock

    public static boolean getDockEnableVibration(Context context) {
        return getBoolean(context, "pref_dock_enable_vibration", true);
    }

    public static void setDockIconNum(Context context, long hotseatId, int num) {
        putInt(context, "pref_dock_icon_num_" + hotseatId, num);
    }

    public static void setDockWidthMargin(Context context, String margin) {
        putString(context, "pref_dock_width_margin", margin);
    }

    public static boolean getShowDockAppLabel(Context context) {
        return getBoolean(context, "pref_show_dock_app_label", false);
    }

    /** The dock's icon count chosen in the settings (the Dock icons row). */
    public static int getDockIconNum(Context context) {
        return Integer.parseInt(getString(context, "pref_dock_icon_num", "4"));
    }

    public static void setShowDockAppLabel(Context context, boolean show) {
        putBoolean(context, "pref_show_dock_app_label", show);
    }

    public static String getNotificationDockDefaultPhoneCom(Context context) {
        return getString(context, "pref_notification_dock_default_phone_com", "");
    }

    public static String getNotificationDockDefaultMessageCom(Context context) {
        return getString(context, "pref_notification_dock_default_message_com", "");
    }

    public static String getNotificationDockDefaultBrowserCom(Context context) {
        return getString(context, "pref_notification_dock_default_browser_com", "");
    }

    public static String getNotificationDockDefaultCameraCom(Context context) {
        return getString(context, "pref_notification_dock_default_camera_com", "");
    }

    // Drawer

    public static int getAppsSort(Context context) {
        return getInt(context, "pref_apps_sort", 0);
    }

    public static void setAppsSort(Context context, int sort) {
        putInt(context, "pref_apps_sort", sort);
    }

    public static boolean getAppsSortChanged(Context context) {
        return getBoolean(context, "pref_apps_sort_changed", false);
    }

    public static void setAppsSortChanged(Context context, boolean changed) {
        putBoolean(context, "pref_apps_sort_changed", changed);
    }

    public static String getDrawerOrientation(Context context) {
        return getString(context, "pref_drawer_orientation", "Vertical");
    }

    public static void setDrawerOrientation(Context context, String orientation) {
        putString(context, "pref_drawer_orientation", orientation);
    }

    public static String getDrawerBgColorStyle(Context context) {
        return getString(context, "pref_drawer_bg_color_style", "Light");
    }

    public static int getDrawerBgColor(Context context) {
        return getInt(context, "pref_drawer_bg_color", 0xf2ffffff);
    }

    public static void setDrawerIconBgColor(Context context, int color) {
        putInt(context, "pref_drawer_bg_color", color);
    }

    public static int getDrawerCustomBgColor(Context context) {
        return getInt(context, "pref_drawer_custom_bg_color", 0xf2ffffff);
    }

    public static void setDrawerCustomBgColor(Context context, int color) {
        putInt(context, "pref_drawer_custom_bg_color", color);
    }

    public static float getDrawerIconScalePort(Context context) {
        return getFloat(context, "pref_drawer_icon_scale_port", 1.0f);
    }

    public static float getDrawerIconScaleLand(Context context) {
        return getFloat(context, "pref_drawer_icon_scale_land", 1.0f);
    }

    public static boolean getQuickKeyboard(Context context) {
        return getBoolean(context, "pref_quick_keyboard", false);
    }

    // App Library and gestures

    public static boolean getSwipeUpOpenAppLibraryOrDrawer(Context context) {
        return getBoolean(context, "pref_swipe_up_open_app_library_or_drawer", true);
    }

    public static void setSwipeUpOpenAppLibraryOrDrawer(Context context, boolean open) {
        putBoolean(context, "pref_swipe_up_open_app_library_or_drawer", open);
    }

    public static boolean geAppLibrayOpenWithDrawer(Context context) {
        return getBoolean(context, "pref_app_library_open_with_drawer", false);
    }

    public static void setAppLibrayOpenWithDrawer(Context context, boolean withDrawer) {
        putBoolean(context, "pref_app_library_open_with_drawer", withDrawer);
    }

    /** Gesture actions are stored as strings under the gesture's own key. */
    public static void setGuestureAction(Context context, String key, String action) {
        putString(context, key, action);
    }

    /** The settings checkbox stores true; confirming the swipe-down dialog stores action "1". */
    public static boolean getGuestureSwipeDown(Context context) {
        Object value = prefs(context).getAll().get("pref_guesture_swipe_down");
        return Boolean.TRUE.equals(value) || "1".equals(value);
    }

    public static boolean getGuestureDoubleTap(Context context) {
        return getBoolean(context, "pref_guesture_double_tap", false);
    }

    public static int getGuestureSwipeUp(Context context) {
        try {
            return Integer.parseInt(getString(context, "pref_guesture_swipe_up", "17"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Folders

    public static int getFolderBackgroundColor(Context context) {
        return getInt(context, "pref_folder_background_color", 0x80ffffff);
    }

    public static void setFolderBackgroundColor(Context context, int color) {
        putInt(context, "pref_folder_background_color", color);
    }

    public static void setFolderPreviewBackgroundColor(Context context, int color) {
        putInt(context, "pref_folder_preview_background_color", color);
    }

    public static void setFolderPreviewBackground(Context context, String background) {
        putString(context, "pref_folder_preview_background", background);
    }

    public static void setFolderIconLabelColor(Context context, int color) {
        putInt(context, "pref_folder_icon_label_color", color);
    }

    public static float getFolderIconScale(Context context) {
        return getFloat(context, "pref_folder_icon_scale", 1.0f);
    }

    public static int getMaxFolderGridRow(Context context) {
        return getInt(context, "pref_max_folder_grid_row", 3);
    }

    public static int getMaxFolderGridColumn(Context context) {
        return getInt(context, "pref_max_folder_grid_column", 3);
    }

    public static void setMaxFolderGridRow(Context context, int rows) {
        putInt(context, "pref_max_folder_grid_row", rows);
    }

    public static void setMaxFolderGridColumn(Context context, int columns) {
        putInt(context, "pref_max_folder_grid_column", columns);
    }

    public static Set<String> getFolderSortSet(Context context) {
        return new HashSet<>(prefs(context).getStringSet("pref_folder_sort_set", new HashSet<String>()));
    }

    public static void setFolderSortSet(Context context, Set<String> set) {
        prefs(context).edit().putStringSet("pref_folder_sort_set", set).commit();
    }

    public static int getFolderExpandBgColor(Context context, int folderId, int def) {
        return getInt(context, "pref_folder_expand_bg_color_" + folderId, def);
    }

    public static void setFolderExpandBgColor(Context context, int folderId, int color) {
        putInt(context, "pref_folder_expand_bg_color_" + folderId, color);
    }

    public static void removeFolderExpandBgColor(Context context, int folderId) {
        prefs(context).edit().remove("pref_folder_expand_bg_color_" + folderId).commit();
    }

    public static String getPrivateFolderAppsJson(Context context) {
        return getString(context, "pref_private_folder_apps_json", "");
    }

    // Privacy

    public static String getHideAppsJson(Context context) {
        return getString(context, "pref_hide_apps_json", "");
    }

    public static void setHideAppsJson(Context context, String json) {
        putString(context, "pref_hide_apps_json", json);
    }

    public static boolean getCommonLockHiddenApp(Context context) {
        return getBoolean(context, "pref_common_lock_hidden_app", false);
    }

    public static String getCommonChangeUnlockPattern(Context context) {
        return getString(context, "pref_common_change_unlock_pattern", "");
    }

    public static void setIsShowHideAppNotice(Context context, boolean show) {
        putBoolean(context, "pref_is_show_hide_app_notice", show);
    }

    // Notifications, control center, sidebar

    public static String getNotificationAppsPkg(Context context, String key) {
        return getString(context, key, "");
    }

    public static boolean getCommonEnableNotificationToolbar(Context context) {
        return getBoolean(context, "pref_common_enable_notification_toolbar", false);
    }

    public static void setCommonEnableNotificationToolbar(Context context, boolean enable) {
        putBoolean(context, "pref_common_enable_notification_toolbar", enable);
    }

    public static String getNotificationToolbarMore(Context context) {
        return getString(context, "pref_notification_toolbar_more", "TAB_ALL_APPS;TAB_WIFI;TAB_DATA;TAB_BATTERY;TAB_BOOST");
    }

    public static void setNotificationToolbarMore(Context context, String more) {
        putString(context, "pref_notification_toolbar_more", more);
    }

    public static boolean isEnableNotificationCenter(Context context) {
        return getBoolean(context, "pref_notification_center_enable", true);
    }

    public static boolean getLauncherControlCenterEnable(Context context) {
        return getBoolean(context, "pref_launcher_control_center_enable", true);
    }

    public static String getSidebarStyle(Context context) {
        return getString(context, "pref_sidebar_style", "full screen");
    }

    // Widgets and first run

    public static String getWidgetClockThemeKey(Context context) {
        return getString(context, "pref_widget_clock_theme_key", "kk_clock_theme_key_default_first");
    }

    public static void setWidgetClockThemeKey(Context context, String key) {
        putString(context, "pref_widget_clock_theme_key", key);
    }

    /** True until the welcome terms are agreed on the first run. */
    public static boolean getIsFirstRunWelcome(Context context) {
        return getBoolean(context, "pref_is_first_run_welcome", true);
    }

    public static void setIsFirstRunWelcome(Context context, boolean first) {
        putBoolean(context, "pref_is_first_run_welcome", first);
    }

    /** True while the teaching overlay is still to be shown: once after the first run, or when the settings ask again. */
    public static boolean getIsShowTeachingView(Context context) {
        return getBoolean(context, "pref_is_show_teaching_view", true);
    }

    public static void setIsShowTeachingView(Context context, boolean show) {
        putBoolean(context, "pref_is_show_teaching_view", show);
    }
}
