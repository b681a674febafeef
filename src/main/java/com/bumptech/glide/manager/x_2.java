package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tracks whether the device is online while its receiver is registered (see the register/unregister tasks). */
public final class x_2 {
    public final Context a;
    /** Connected at the last check. */
    public boolean d;
    /** The receiver is registered. */
    public boolean e;
    public final BroadcastReceiver f = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            d = c();
        }
    };

    public x_2(Context context) {
        this.a = context.getApplicationContext();
    }

    public boolean c() {
        ConnectivityManager manager = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return true;
        }
    }
}
