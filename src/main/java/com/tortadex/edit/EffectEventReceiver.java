/*
 * One BroadcastReceiver class serves many unrelated screens and widgets: the mode given at
 * construction decides how onReceive casts target and which actions it reacts to. The modes cover
 * live effect selection in EditActivity, battery updates for a clock widget, closing overlay
 * panels on home or recents, and Wi-Fi tile state. They also cover control center volume, silent
 * mode and tips, theme uninstall and apply, wallpaper rescans, network availability, image
 * cycling, workspace refresh, frame color updates, and a posted update for any other mode. The
 * target's runtime type must match its mode, or the cast throws ClassCastException. Only the
 * WifiTile constructor wraps its target in a WeakReference, and mode 3 expects exactly that.
 */
package com.tortadex.edit;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.android.customization.model.color.ColorEntry;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.tortadex.LiveEffectItem;
import com.weather.widget.BatteryClockWeather4x2;
import constants.IntentExtraKeys;
import toggles.ImageCycler;
import netstate.NetworkChangeListener;
import netstate.NetworkStateHolder;
import device.DeviceSettingsUtil;
import model.ThemeItem;
import util.CacheDirs;
import themeutil.ThemeSettings;
import searchwidget.DelayedUpdateRunner;
import app.controlcenter.panel.WifiTile;
import workspace.WorkspaceController;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class EffectEventReceiver extends BroadcastReceiver {
    /**
     * Object the receiver acts on; its expected type depends entirely on mode, so it is held
     * untyped.
     */
    public final Object target;
    /**
     * Selects the branch in onReceive; values 0 to 11 have their own cases, and every other value
     * takes the default branch.
     */
    public final int mode;

    public EffectEventReceiver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Holds the tile weakly so the receiver does not keep it reachable; once the tile is
     * collected, mode 3 does nothing.
     */
    public EffectEventReceiver(WifiTile wifiTile) {
        mode = 3;
        this.target = new WeakReference<>(wifiTile);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object reference = target;
        switch (mode) {
            case 0:
                // Applies an effect item sent back from a settings screen to the slot
                // EffectAdapter stored in currentIndex, then moves the check mark in the list
                // whose tag equals that index.
                if (TextUtils.equals(intent.getAction(), "action_change_live_effect_item")) {
                    Parcelable parcelableExtra = intent.getParcelableExtra("extra_rgb_light_item");
                    if (parcelableExtra != null) {
                        EffectContainerView effectContainerView = ((EditActivity) reference).effectContainerView;
                        LiveEffectItem liveEffectItem = (LiveEffectItem) parcelableExtra;
                        effectContainerView.setEffectItem(liveEffectItem, effectContainerView.currentIndex);
                        Iterator it = effectContainerView.containerViews.iterator();
                        while (it.hasNext()) {
                            LiveEffectContainerView liveEffectContainerView = (LiveEffectContainerView) it.next();
                            if (((Integer) liveEffectContainerView.getTag()).intValue() == effectContainerView.currentIndex) {
                                String name = liveEffectItem.getName();
                                EffectAdapter adapter = (EffectAdapter) liveEffectContainerView.adapter;
                                // Rebinds only when the name actually changed, and stops after the
                                // first container with a matching tag.
                                if (!TextUtils.equals(adapter.selectedName, name)) {
                                    adapter.selectedName = name;
                                    adapter.notifyDataSetChanged();
                                }
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The level defaults to 100 when missing; the second argument is true when status
                // equals 2, and a missing status also defaults to 2, so it then reads as true.
                if (TextUtils.equals(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
                    ((BatteryClockWeather4x2) reference).updateBattery(intent.getIntExtra("level", 100), intent.getIntExtra("status", 2) == 2);
                    return;
                }
                return;
            case 2:
                String action = intent.getAction();
                String stringExtra = intent.getStringExtra("reason");
                // Only home and recents presses close the panels; other close reasons are ignored,
                // and each panel is closed only if it exists.
                if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action) && ("homekey".equals(stringExtra) || "recentapps".equals(stringExtra))) {
                    OverlayService overlayService = (OverlayService) reference;
                    ControlCenterPanel controlCenterPanel = overlayService.controlCenterPanel;
                    if (controlCenterPanel != null) {
                        controlCenterPanel.close(false);
                    }
                    NotificationCenterView notificationCenterView = overlayService.notificationCenterView;
                    if (notificationCenterView != null) {
                        notificationCenterView.close(false);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (intent != null) {
                    WifiTile wifiTile = (WifiTile) ((WeakReference) reference).get();
                    // A null intent or an already collected tile is ignored.
                    if (wifiTile != null && TextUtils.equals(intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED")) {
                        boolean wifiEnabled;
                        // 3 is WifiManager.WIFI_STATE_ENABLED
                        if (wifiTile.wifiManager.getWifiState() == 3) {
                            wifiEnabled = true;
                        } else {
                            wifiEnabled = false;
                        }
                        // Only state 3 reports 1; every other Wi-Fi state reports 0.
                        if (!wifiEnabled) {
                            wifiTile.onWifiStateChanged(0);
                            return;
                        } else if (wifiEnabled) {
                            wifiTile.onWifiStateChanged(1);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 4:
                String action1 = intent.getAction();
                String stringExtra1 = intent.getStringExtra("reason");
                if (TextUtils.equals(action1, "VOLUME_CHANGE")) {
                    // A volume change refreshes three sliders, each scaled by level * 100 / 255
                    // with integer division, so 128 gives 50 and 255 gives 100; each level is read
                    // again for its icon rather than reused.
                    NotificationManager notificationManager = (NotificationManager) ((ControlCenterPanel) reference).panelContext.getSystemService("notification");
                    AudioManager audioManager = (AudioManager) ((ControlCenterPanel) reference).panelContext.getSystemService(Context.AUDIO_SERVICE);
                    ((ControlCenterPanel) reference).alarmVolumeBar.setLevel(DeviceSettingsUtil.getVolumeLevel(((ControlCenterPanel) reference).getContext(), 4) * 100 / 255);
                    ((ControlCenterPanel) reference).volumeSeekBar.setProgress(DeviceSettingsUtil.getSeekBarProgress(((ControlCenterPanel) reference).getContext()));
                    ((ControlCenterPanel) reference).alarmVolumeSlider.setLevel(DeviceSettingsUtil.getVolumeLevel(((ControlCenterPanel) reference).getContext(), 4) * 100 / 255);
                    ControlCenterPanel segmentedSeekBar = (ControlCenterPanel) reference;
                    int alarmLevel = DeviceSettingsUtil.getVolumeLevel(((ControlCenterPanel) reference).getContext(), 4) * 100 / 255;
                    segmentedSeekBar.updateVolumeIcon(((ControlCenterPanel) reference).alarmVolumeIcon, alarmLevel);
                    ((ControlCenterPanel) reference).musicVolumeBar.setLevel(DeviceSettingsUtil.getVolumeLevel(((ControlCenterPanel) reference).getContext(), 3) * 100 / 255);
                    segmentedSeekBar = (ControlCenterPanel) reference;
                    int musicLevel = DeviceSettingsUtil.getVolumeLevel(((ControlCenterPanel) reference).getContext(), 3) * 100 / 255;
                    segmentedSeekBar.updateVolumeIcon(((ControlCenterPanel) reference).musicVolumeIcon, musicLevel);
                    ((ControlCenterPanel) reference).notificationVolumeBar.setLevel(DeviceSettingsUtil.getVolumeLevel(((ControlCenterPanel) reference).getContext(), 5) * 100 / 255);
                    segmentedSeekBar = (ControlCenterPanel) reference;
                    int notificationLevel = DeviceSettingsUtil.getVolumeLevel(((ControlCenterPanel) reference).getContext(), 5) * 100 / 255;
                    segmentedSeekBar.updateVolumeIcon(((ControlCenterPanel) reference).notificationVolumeIcon, notificationLevel);
                    // The silent switch is synced only on API 24 and later when notification
                    // policy access is granted; ringer mode 0 checks it, and any other mode clears
                    // it.
                    if (Build.VERSION.SDK_INT >= 24 && notificationManager.isNotificationPolicyAccessGranted()) {
                        if (audioManager.getRingerMode() != 0) {
                            ((ControlCenterPanel) reference).silentModeSwitch.setChecked(false);
                            return;
                        } else {
                            ((ControlCenterPanel) reference).silentModeSwitch.setChecked(true);
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (TextUtils.equals(action1, "android.media.RINGER_MODE_CHANGED")) {
                    NotificationManager notificationManager2 = (NotificationManager) ((ControlCenterPanel) reference).panelContext.getSystemService("notification");
                    AudioManager audioManager2 = (AudioManager) ((ControlCenterPanel) reference).panelContext.getSystemService(Context.AUDIO_SERVICE);
                    // Same rule as for volume changes: below API 24 or without policy access, the
                    // switch is left untouched.
                    if (Build.VERSION.SDK_INT < 24 || !notificationManager2.isNotificationPolicyAccessGranted()) {
                        return;
                    }
                    if (audioManager2.getRingerMode() != 0) {
                        ((ControlCenterPanel) reference).silentModeSwitch.setChecked(false);
                        return;
                    } else {
                        ((ControlCenterPanel) reference).silentModeSwitch.setChecked(true);
                        return;
                    }
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(context.getPackageName());
                    stringBuilder.append(".close_control_center_panel");
                    // The close action is formed from context.getPackageName() plus a fixed
                    // suffix; any exception thrown while closing is swallowed so onReceive returns
                    // normally.
                    if (TextUtils.equals(action1, stringBuilder.toString())) {
                        try {
                            Class panelClass = ControlCenterPanel.panelClass;
                            ((ControlCenterPanel) reference).closePanel();
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    } else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action1) && ("homekey".equals(stringExtra1) || "recentapps".equals(stringExtra1))) {
                        // Home and recents hide the panel here, unlike the explicit close action
                        // above, which calls closePanel.
                        Class panelClass = ControlCenterPanel.panelClass;
                        ((ControlCenterPanel) reference).hidePanel();
                        return;
                    } else {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(context.getPackageName());
                        stringBuilder2.append(".state_change");
                        if (TextUtils.equals(action1, stringBuilder2.toString())) {
                            // Wifi, bluetooth and lock each pick one of two tip resources by
                            // whether state is 0, which is also the default when the extra is
                            // missing; any other type shows nothing.
                            String stringExtra2 = intent.getStringExtra("type");
                            int intExtra = intent.getIntExtra("state", 0);
                            if (stringExtra2.equals("wifi")) {
                                if (intExtra == 0) {
                                    intExtra = 2131951622;
                                } else {
                                    intExtra = 2131951623;
                                }
                            } else if (stringExtra2.equals("bluetooth")) {
                                if (intExtra == 0) {
                                    intExtra = 2131951616;
                                } else {
                                    intExtra = 2131951617;
                                }
                            } else if (!stringExtra2.equals("lock")) {
                                return;
                            } else {
                                if (intExtra == 0) {
                                    intExtra = 2131951619;
                                } else {
                                    intExtra = 2131951618;
                                }
                            }
                            Class panelClass = ControlCenterPanel.panelClass;
                            ((ControlCenterPanel) reference).showStateTip(intExtra, true);
                            return;
                        }
                        // The background change is the last action checked; unmatched actions end
                        // in a plain return.
                        if (TextUtils.equals(action1, "action_change_control_center_background")) {
                            ((ControlCenterPanel) reference).updateBackground();
                        }
                        return;
                    }
                }
            case 5:
                MineThemeTabView mineThemeTabView;
                String action2 = intent.getAction();
                // If the removed package is the applied theme, selection moves to index 1 before
                // removal starts.
                if (TextUtils.equals(action2, "uninstall_theme")) {
                    mineThemeTabView = (MineThemeTabView) reference;
                    int intExtra2 = intent.getIntExtra("uninstall_position", 0);
                    String stringExtra3 = intent.getStringExtra("uninstall_pkg");
                    String stringExtra4 = intent.getStringExtra("uninstall_name");
                    if (TextUtils.equals(mineThemeTabView.currentThemePackage, stringExtra3)) {
                        mineThemeTabView.selectTheme(1);
                    }
                    Context context2 = mineThemeTabView.context;
                    boolean themeFlag = ThemeSettings.enabled;
                    try {
                        // getPackageInfo throws when no such package is installed, which sends
                        // control to the file-removal path below.
                        context2.getPackageManager().getPackageInfo(stringExtra3, 1);
                        // the theme is an installed app: ask the system to uninstall it
                        try {
                            stringExtra4 = "package:";
                            stringExtra4 = stringExtra4 + stringExtra3;
                            Uri parse = Uri.parse(stringExtra4);
                            Intent intent2 = new Intent("android.intent.action.DELETE");
                            intent2.setData(parse);
                            context2.startActivity(intent2);
                        } catch (Exception unused3) {
                        }
                    } catch (Exception unused2) {
                        // not installed as an app: delete the downloaded theme files instead
                        String str2 = ((ThemeItem) mineThemeTabView.themes.get(intExtra2)).packageName;
                        // Built-in theme names and any name of 22 characters or fewer are skipped;
                        // otherwise, the first 19 characters are dropped and the rest names the
                        // folder and zip under themeDir, so a 30-character name leaves an
                        // 11-character suffix.
                        if (!(TextUtils.equals("native", str2) || TextUtils.equals("com.welrovan.os14.launcher.androidL", str2) || TextUtils.equals("com.welrovan.os14.launcher.s8", str2) || TextUtils.equals("com.welrovan.os14.launcher.s8.unity", str2) || TextUtils.equals("com.welrovan.os14.launcher.cube_3d", str2) || TextUtils.equals("com.welrovan.os14.launcher.colortheme", str2) || str2.length() <= 22)) {
                            String substring = str2.substring(19);
                            File file = new File(android.support.v4.media.b_2.c(new StringBuilder(), ((ThemeItem) mineThemeTabView.themes.get(intExtra2)).themeDir, substring));
                            File file2 = new File(androidx.exifinterface.media.a_2.s(new StringBuilder(), ((ThemeItem) mineThemeTabView.themes.get(intExtra2)).themeDir, substring, ".zip"));
                            // When either the folder or the zip exists, both paths are handed on,
                            // the list refreshes, and the launcher package receives the
                            // uninstalled-theme broadcast.
                            if (file.exists() || file2.exists()) {
                                com.bumptech.glide.f.f(file.getPath());
                                com.bumptech.glide.f.e(file2.getPath());
                                mineThemeTabView.refresh();
                                Intent intent3 = new Intent();
                                intent3.setAction("com.welrovan.themeaction_uninstalled_theme");
                                intent3.setPackage("com.welrovan.os14.launcher");
                                context2.sendBroadcast(intent3);
                            }
                        }
                    }
                    // The uninstall analytics event is sent on both paths, even when nothing was
                    // removed.
                    MobclickThemeReceiver.sendEvent(mineThemeTabView.context, "uninstall");
                    return;
                } else if (TextUtils.equals(action2, ((MineThemeTabView) reference).getContext().getPackageName() + ".ACTION_APPLY_THEME")) {
                    mineThemeTabView = (MineThemeTabView) reference;
                    // The theme file name is preferred; the package extra is used only when the
                    // file name is empty, and an empty result leaves the current theme unchanged.
                    String stringExtra5 = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
                    if (TextUtils.isEmpty(stringExtra5)) {
                        stringExtra5 = intent.getStringExtra("EXTRA_THEME_PKG");
                    }
                    if (!TextUtils.isEmpty(stringExtra5)) {
                        mineThemeTabView.setThemePackage(stringExtra5);
                    }
                    if (mineThemeTabView.themes != null) {
                        // A theme is flagged applied when its file name or package name equals the
                        // current theme, and every other theme's flag is cleared.
                        for (ThemeItem themeItem : (ArrayList<ThemeItem>) mineThemeTabView.themes) {
                            themeItem.applied = TextUtils.equals(themeItem.fileName, mineThemeTabView.currentThemePackage) || TextUtils.equals(themeItem.packageName, mineThemeTabView.currentThemePackage);
                        }
                    }
                    if (mineThemeTabView.adapter != null) {
                        mineThemeTabView.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 6:
                // Any broadcast reaching this mode rescans the wallpapers and regroups them; the
                // action is not checked.
                ArrayList wallpapers = CacheDirs.listWallpapers();
                MineWallpaperView mineWallpaperView = (MineWallpaperView) reference;
                mineWallpaperView.wallpapers = wallpapers;
                mineWallpaperView.wallpaperGroups = MineWallpaperView.groupWallpapers(wallpapers);
                mineWallpaperView.adapter.notifyDataSetChanged();
                return;
            case 7:
                if (TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        // With no active network, the state becomes unavailable; listeners are
                        // notified by index and null entries are skipped. Nothing happens if the
                        // connectivity service is missing.
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        NetworkStateHolder networkStateHolder = (NetworkStateHolder) reference;
                        if (activeNetworkInfo != null) {
                            networkStateHolder.available = activeNetworkInfo.isAvailable();
                        } else {
                            networkStateHolder.available = false;
                        }
                        for (int i = 0; i < ((ArrayList) networkStateHolder.listeners).size(); i++) {
                            NetworkChangeListener networkChangeListener = (NetworkChangeListener) ((ArrayList) networkStateHolder.listeners).get(i);
                            if (networkChangeListener != null) {
                                networkChangeListener.onChange();
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Modes 8 and 9 behave the same: they advance the cycler and show the image at the
                // returned index.
                ImageCycler imageCycler = (ImageCycler) reference;
                int index = imageCycler.nextIndex();
                imageCycler.imageView.setImageResource(imageCycler.imageResIds[index]);
                return;
            case 9:
                ImageCycler imageCycler2 = (ImageCycler) reference;
                int index2 = imageCycler2.nextIndex();
                imageCycler2.imageView.setImageResource(imageCycler2.imageResIds[index2]);
                return;
            case 10:
                if ("workspace_update_immediately".equals(intent.getAction())) {
                    // Refreshes only when a view is cached under this controller's cacheKey; the
                    // view is bound before refresh(false) runs.
                    View view2 = (View) WorkspaceController.viewCache.get(((WorkspaceController) reference).cacheKey);
                    if (view2 != null) {
                        ((WorkspaceController) reference).bindView(view2);
                        ((WorkspaceController) reference).refresh(false);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                if (intent != null) {
                    String action3 = intent.getAction();
                    int counter = IntentExtraKeys.counter;
                    if (TextUtils.equals(action3, "com.welrovan.os14..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")) {
                        // Looks up the entry for frameKey and applies it; a missing entry is
                        // ignored.
                        ColorEntry item = ((IntentExtraKeys) reference).repository.find(((IntentExtraKeys) reference).frameKey);
                        if (item != null) {
                            ((IntentExtraKeys) reference).apply(item);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every unlisted mode, including negative ones, posts the update runnable to the
                // handler instead of running it inside onReceive.
                DelayedUpdateRunner delayedUpdateRunner = (DelayedUpdateRunner) reference;
                delayedUpdateRunner.handler.post(delayedUpdateRunner.updateRunnable);
                return;
        }
    }
}
