// Stand-in for Google Play Billing's internal log entry; nothing reads or sends it.
package com.google.android.gms.internal.play_billing;

public final class zzga {
    public final int reason;
    public final int operation;
    public final int responseCode;

    public zzga(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }
}
