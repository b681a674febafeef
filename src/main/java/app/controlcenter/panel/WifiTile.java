/*
 * Shows and toggles Wi‑Fi as a control-center tile. bindSwitch sets the icon from the WifiManager
 * state and registers an EffectEventReceiver for Wi‑Fi state broadcasts, and onWifiStateChanged
 * updates the icon for a new state. onToggle clears enabled and, below API 29, flips Wi‑Fi through
 * a SettingsToggleTask on a background thread, otherwise it opens the Wi‑Fi settings screen. Once
 * enabled is false, each onWifiStateChanged call also rebroadcasts the new state inside the app
 * package. The receiver field is static, so every instance shares it.
 */
package app.controlcenter.panel;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.tortadex.edit.EffectEventReceiver;
import com.welrovan.controlcenter.ControlCenterPanel;

import switchbutton.SwitchViewImageView;

import tiles.SettingsToggleTask;
import tiles.TileBase;

public final class WifiTile extends TileBase {
    /**
     * Static: binding a second tile replaces it, and unregister on any instance removes the most
     * recently bound receiver.
     */
    public static EffectEventReceiver receiver;
    public ImageView icon;
    public final int[] iconResIds;
    /**
     * Starts true; onToggle sets it false, after which onWifiStateChanged broadcasts each state
     * change.
     */
    public boolean enabled;
    public final WifiManager wifiManager;
    public final ControlCenterPanel panel;

    public WifiTile(ControlCenterPanel controlCenterPanel, Context context) {
        super(context);
        this.enabled = true;
        this.iconResIds = new int[]{2131232193, 2131232194};
        this.panel = controlCenterPanel;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }

    @Override // tiles.TileBase
    public final void unregister() {
        try {
            ((Context) this.host).unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }

    @Override // tiles.TileBase
    public final void openSettings() {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        intent.addFlags(268435456);
        Context context = (Context) this.host;
        util.FeatureFlags.startActivity(context, intent);
        // Besides closing the panel directly, a package-scoped broadcast whose action ends in
        // .service_close_control_center is sent.
        Intent intent2 = new Intent(android.support.v4.media.a_2.i(context, new StringBuilder(), ".service_close_control_center"));
        intent2.setPackage(context.getPackageName());
        context.sendBroadcast(intent2);
        ControlCenterPanel controlCenterPanel = this.panel;
        controlCenterPanel.closePanel();
    }

    @Override // tiles.TileBase
    public final void onToggle() {
        Object obj = this.host;
        // Marks the change as started from this tile so later state callbacks rebroadcast it.
        this.enabled = false;
        int wifiState = this.wifiManager.getWifiState();
        // 3 is WifiManager.WIFI_STATE_ENABLED
        int state = wifiState != 3 ? 0 : 1;
        switch (state) {
            case 0:
                // Below API 29 the task changes Wi‑Fi off the UI thread; from 29 on the user is
                // sent to the settings screen instead.
                if (Build.VERSION.SDK_INT < 29) {
                    // The first argument is 1 when Wi‑Fi is off and 0 when it is on; the second is
                    // 0 in both cases.
                    Thread thread = new Thread(new SettingsToggleTask(1, 0, this));
                    thread.start();
                    break;
                } else {
                    Context context = (Context) obj;
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    intent.addFlags(268435456);
                    util.FeatureFlags.startActivity(context, intent);
                    break;
                }
            case 1:
                if (Build.VERSION.SDK_INT < 29) {
                    Thread thread2 = new Thread(new SettingsToggleTask(0, 0, this));
                    thread2.start();
                    break;
                } else {
                    Context context2 = (Context) obj;
                    Intent intent2 = new Intent("android.settings.WIFI_SETTINGS");
                    intent2.addFlags(268435456);
                    util.FeatureFlags.startActivity(context2, intent2);
                    break;
                }
        }
        String str = Build.BRAND;
        // Same brand check as in BluetoothTile: on the listed brands the panel stays open after a
        // toggle.
        if (!str.contains("oneplus") && !str.contains("OnePlus") && !str.contains("Oneplus") && !str.contains("motorola") && !str.contains("samsung")) {
            ControlCenterPanel controlCenterPanel = this.panel;
            controlCenterPanel.closePanel();
        }
    }

    public final void bindSwitch(SwitchViewImageView imageView) {
        this.icon = imageView;
        int wifiState = this.wifiManager.getWifiState();
        // Same mapping as onToggle: state 3 gives the on icon, anything else the off icon.
        int state = wifiState != 3 ? 0 : 1;
        imageView.setImageResource(this.iconResIds[state]);
        receiver = new EffectEventReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        ContextCompat.registerReceiver((Context) this.host, receiver, intentFilter, 2);
    }

    public final void onWifiStateChanged(int state) {
        // state indexes iconResIds, so callers must pass 0 or 1.
        this.icon.setImageResource(this.iconResIds[state]);
        if (!this.enabled) {
            StringBuilder sb2 = new StringBuilder();
            Context context = (Context) this.host;
            Intent intent = new Intent(android.support.v4.media.a_2.i(context, sb2, ".state_change"));
            // The broadcast carries type "wifi" and the numeric state, and setPackage limits
            // delivery to this app.
            intent.putExtra("type", "wifi");
            intent.putExtra("state", state);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }
}
