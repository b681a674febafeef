package com.android.wallpaper.module;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Acknowledge callback of BillingManager (kind 8): the purchase is kept whatever the answer, so
 * the result is not used.
 */
public final class PurchaseListener implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public PurchaseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
