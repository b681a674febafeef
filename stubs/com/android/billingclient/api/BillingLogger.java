// Stand-in for Google Play Billing's log-entry factory; the entries are built but sent nowhere.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzga;

public final class BillingLogger {
    public static zzga a(int reason, int operation, BillingResult result) {
        return new zzga(reason, operation, result.a);
    }

    public static zzga c(int operation) {
        return new zzga(0, operation, 0);
    }
}
