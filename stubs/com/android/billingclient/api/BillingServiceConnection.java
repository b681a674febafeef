// Stand-in for Google Play Billing's service connection: a bound service counts as connected.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object a = new Object();
    /** Set once the client ends the connection; no result is reported afterwards. */
    public boolean b;
    public BillingClientStateListener c;
    public final BillingClientImpl d;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.d = client;
        this.c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        d.g = service;
        d.a = 2;
        a(BillingResults.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        d.g = null;
        d.a = 0;
    }

    public void a(BillingResult result) {
        synchronized (a) {
            if (c != null && !b) {
                c.onBillingSetupFinished(result);
            }
        }
    }
}
