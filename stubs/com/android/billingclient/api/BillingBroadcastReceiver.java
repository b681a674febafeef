// Stand-in for Google Play Billing's purchase broadcast receiver; the stand-in registers none.
package com.android.billingclient.api;

import android.content.Context;

public final class BillingBroadcastReceiver {
    /** Unregisters; nothing was registered. */
    public void b(Context context) {
    }
}
