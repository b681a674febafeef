/*
 * Runs one of several broadcast reactions, chosen by the integer type fixed at construction,
 * against the object held in target. Network changes are pushed to picker activities. Unlock
 * events may trigger a weather refresh on a clock widget. Bluetooth changes update a control tile
 * and are re-broadcast inside the app. Other branches finish an activity on an exit action, reload
 * theme lists after a theme is installed or removed, sync a toggle icon, or refresh a live
 * wallpaper panel. Types 4 and 5 both react to the same two theme actions, but type 4 leaves the
 * switch and runs the shared reload code at the end.
 */
package com.android.wallpaper.module;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.slidingmenu.BaseActivity;
import com.welrovan.theme.ThemeStoreUtils;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemeTabActivity;
import com.weather.widget.LiuDigtalClock;
import app.controlcenter.panel.BluetoothTile;
import livewallpaper.LiveWallpaperPanel;
import pickerui.NetworkStatusListener;
import tasks.TaskRunnable;
import tiles.ToggleTile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    /**
     * Picks the branch in onReceive; target must be of the class that branch casts to, or the cast
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;

    /**
     * The only constructor that wraps its target in a WeakReference, so a registered receiver does
     * not keep the tile alive; case 2 unwraps it.
     */
    public BluetoothStateReceiver(BluetoothTile bluetoothTile) {
        this.type = 2;
        this.target = new WeakReference<>(bluetoothTile);
    }

    /**
     * The caller must pair each type with a target of the matching class, and type 2 here would
     * need a WeakReference as target.
     */
    public BluetoothStateReceiver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onReceive(android.content.Context context, Intent intent) {
        int i = 0;
        switch (this.type) {
            case 0:
                ConnectivityCallback callback = (ConnectivityCallback) this.target;
                // The state is read once per broadcast (1 connected, 0 otherwise) and compared
                // with every registered activity.
                int networkState = callback.getNetworkState();
                while (i < ((ArrayList) callback.listener).size()) {
                    NetworkStatusListener statusListener = (NetworkStatusListener) ((ArrayList) callback.listener).get(i);
                    CustomizationPickerActivity activity = statusListener.activity;
                    // Refreshes only on a real change, so repeated broadcasts with the same state
                    // cause no extra refresh.
                    if (networkState != activity.networkStatus) {
                        activity.networkStatus = networkState;
                        activity.pickerDelegate.refresh(true);
                    }
                    ++i;
                }
                return;
            case 1:
                LiuDigtalClock liuDigtalClock = (LiuDigtalClock) this.target;
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                String action = intent.getAction();
                // Acts only when the user unlocks the device and a network is available.
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && "android.intent.action.USER_PRESENT".equals(action)) {
                    long now = com.bumptech.glide.e_2.t();
                    long lastUpdate;
                    try {
                        lastUpdate = LiuDigtalClock.getPreferences(liuDigtalClock).getLong("time_stamp", 0L);
                    } catch (Exception ex) {
                        // If the stored value cannot be read as a long, the bad key is removed and
                        // the clock is treated as never updated.
                        LiuDigtalClock.getPreferences(liuDigtalClock).edit().remove("time_stamp").commit();
                        lastUpdate = 0L;
                    }
                    // Refresh the weather when the last update is more than four hours old
                    if (lastUpdate != 0L && (now - lastUpdate) / 3600000L > 4L) {
                        // A stored value of 0 means no update yet, so nothing runs; the hours come
                        // from integer division, so 5 hours (18,000,000 ms) gives 5 and refreshes,
                        // while 4 h 59 min gives 4 and does not.
                        LiuDigtalClock.automaticUpdateWeather(context, liuDigtalClock);
                    }
                }
                return;
            case 2:
                // Null once the tile has been garbage collected, and then the broadcast is
                // ignored.
                BluetoothTile bluetoothTile = (BluetoothTile) ((WeakReference) this.target).get();
                if (bluetoothTile != null) {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    // 0 when the device has no adapter or Bluetooth is off, 1 when it is on; used
                    // as an index, so iconResIds needs at least two entries.
                    int bluetoothState = bluetoothAdapter != null ? bluetoothAdapter.isEnabled() ? 1 : 0 : 0;
                    bluetoothTile.icon.setImageResource(bluetoothTile.iconResIds[bluetoothState]);
                    // From here the tile's own context supplies the action prefix and the package
                    // name.
                    context = (Context) bluetoothTile.context;
                    Intent intent2 = new Intent(android.support.v4.media.a_2.i(context, new StringBuilder(), ".state_change"));
                    intent2.putExtra("type", "bluetooth");
                    intent2.putExtra("state", bluetoothState);
                    // Limits delivery of the re-broadcast to this app's own package.
                    intent2.setPackage(context.getPackageName());
                    context.sendBroadcast(intent2);
                    return;
                }
                return;
            case 3:
                if (intent != null && TextUtils.equals(intent.getAction(), "com.welrovan.os14.launcher.broadcast.action_exit_launcher")) {
                    ((BaseActivity) this.target).finish();
                    return;
                }
                return;
            case 4:
                intent.getDataString();
                String action2 = intent.getAction();
                // Other actions return here; the two theme actions break out to the shared reload
                // code after the switch.
                if (!(TextUtils.equals(action2, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(action2, "com.welrovan.themeaction_installed_theme"))) {
                    return;
                }
                break;
            case 5:
                String action3 = intent.getAction();
                if (TextUtils.equals(action3, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(action3, "com.welrovan.themeaction_installed_theme")) {
                    ThemeTabActivity activity3 = (ThemeTabActivity) this.target;
                    // The refreshing flag stays true only while both pages refresh.
                    activity3.refreshing = true;
                    activity3.firstPage.refresh();
                    activity3.secondPage.refresh();
                    activity3.refreshing = false;
                    return;
                }
                return;
            case 6:
                ToggleTile toggle = (ToggleTile) this.target;
                // States 0 and 1 each select an icon; any other state leaves the icon unchanged.
                int index = toggle.getState();
                if (index != 0) {
                    if (index != 1) {
                        return;
                    }
                    toggle.icon.setImageResource(toggle.iconResIds[1]);
                    return;
                }
                toggle.icon.setImageResource(toggle.iconResIds[0]);
                return;
            // Every type outside 0 to 6 lands here and expects a LiveWallpaperPanel target.
            default:
                if (TextUtils.equals(intent.getAction(), "action_changed_live_wallpaper_items")) {
                    ((LiveWallpaperPanel) this.target).refreshItems();
                    return;
                }
                return;
        }

        // A theme was installed or removed: reload the theme list of this category
        ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) this.target;
        activity.getClass();
        // A loading dialog is shown only on a first load: no dialog yet, no config loaded and an
        // empty theme list.
        if (activity.loadingDialog == null && activity.configJson == null && activity.themes.size() == 0) {
            if (!ThemeStoreUtils.isNetworkConnected(activity)) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Network is not available, please check", 0).show();
            } else {
                ProgressDialog pg = new ProgressDialog(activity);
                activity.loadingDialog = pg;
                pg.setMessage("Loading...");
                activity.loadingDialog.show();
                // Posts a TaskRunnable with code 11 to run after 10 seconds.
                activity.handler.postDelayed(new TaskRunnable(activity, 11), 10000L);
            }
        }
        // Runs whether or not the network check passed, so the adapter is notified in both cases.
        activity.loadThemes();
        BaseAdapter adapter = activity.themeAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The dialog is dismissed here only once configJson is present.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing() && activity.configJson != null) {
            Dialog dialog = activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
