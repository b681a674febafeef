// Stand-in for Google Play Billing's broadcast manager (purchase broadcasts from the Play Store).
package com.android.billingclient.api;

import android.content.Context;

public final class BillingBroadcastManager {
    public final Context a;
    public final BillingBroadcastReceiver d = new BillingBroadcastReceiver();
    public final BillingBroadcastReceiver e = new BillingBroadcastReceiver();

    public BillingBroadcastManager(Context context) {
        this.a = context;
    }
}
