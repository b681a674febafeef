package com.welrovan.os14.launcher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;

/** Follows the battery broadcast and tells the battery widgets the level (percent) and status. */
public final class BatteryObserved extends BroadcastReceiver {
    public interface BatteryObserver {
        void onBatteryChange(int level, int status);
    }

    private static BatteryObserved instance;
    public final ArrayList<BatteryObserver> listeners = new ArrayList<>();
    public int level = -1;
    public int status;

    public static BatteryObserved getBatteryObserved(Context context) {
        if (instance == null) {
            instance = new BatteryObserved();
            Intent sticky = context.getApplicationContext().registerReceiver(instance, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (sticky != null) {
                instance.read(sticky);
            }
        }
        return instance;
    }

    public void addListener(BatteryObserver listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (level >= 0) {
            listener.onBatteryChange(level, status);
        }
    }

    public void removeListener(BatteryObserver listener) {
        listeners.remove(listener);
    }

    private void read(Intent intent) {
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / Math.max(1, scale);
        status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        read(intent);
        for (BatteryObserver listener : new ArrayList<>(listeners)) {
            listener.onBatteryChange(level, status);
        }
    }
}
