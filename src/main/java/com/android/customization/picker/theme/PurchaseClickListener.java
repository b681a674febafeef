package com.android.customization.picker.theme;

import android.content.DialogInterface;

import app.billing.BillingManager;

/** Dialog button that starts the purchase of prime ("os14_prime_all") through the billing manager, then closes the dialog. */
public final class PurchaseClickListener implements DialogInterface.OnClickListener {
    public final BillingManager billingManager;
    public final int kind;

    public PurchaseClickListener(BillingManager billingManager, int kind) {
        this.billingManager = billingManager;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (billingManager != null) {
            billingManager.queuePurchase("os14_prime_all");
        }
        dialog.dismiss();
    }
}
