// Stand-in for Google Play Billing's internal logging helper (writes to logcat only).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zzb {
    public static void zzj(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void zzk(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void zzl(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static BillingResult zze(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            zzk(tag, "Got null intent!");
            return new BillingResult(6);
        }
        return new BillingResult(intent.getIntExtra("RESPONSE_CODE", 6));
    }
}
