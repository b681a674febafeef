package com.welrovan.os14.launcher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.ArrayList;

/** Follows the Wi-Fi state for the quick-toggle widgets; a tap switches Wi-Fi (or opens its settings). */
public final class WifiObserved extends BroadcastReceiver {
    public interface WifiObserver {
        default void onWifiStatusChange(int status) {
        }
    }

    private static WifiObserved instance;
    public final Context context;
    public final WifiManager wifiManager;
    public final ArrayList<WifiObserver> listeners = new ArrayList<>();

    private WifiObserved(Context context) {
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        this.context.registerReceiver(this, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    public static WifiObserved getWifiObserved(Context context) {
        if (instance == null) {
            instance = new WifiObserved(context);
        }
        return instance;
    }

    /** WifiManager's state: 3 is enabled. */
    public int getWifiStatus() {
        return wifiManager.getWifiState();
    }

    public void addListener(WifiObserver listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(WifiObserver listener) {
        listeners.remove(listener);
    }

    public void tap() {
        if (Build.VERSION.SDK_INT >= 29) {
            Intent intent = new Intent("android.settings.panel.action.WIFI");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            wifiManager.setWifiEnabled(getWifiStatus() != WifiManager.WIFI_STATE_ENABLED);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = getWifiStatus();
        for (WifiObserver listener : new ArrayList<>(listeners)) {
            listener.onWifiStatusChange(status);
        }
    }
}
