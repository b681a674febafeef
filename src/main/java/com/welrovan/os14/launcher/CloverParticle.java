package com.welrovan.os14.launcher;

import android.content.DialogInterface;

import app.billing.BillingManager;
import app.blur.TaskRunnable;

/**
 * Restore button of the check-bill dialog (kind 2): reads the store's owned purchases again, with the
 * result toast on, then closes the dialog.
 */
public final class CloverParticle implements DialogInterface.OnClickListener {
    public final BillingManager billingManager;

    /** The product id is not needed: every owned purchase is read again. */
    public CloverParticle(int kind, BillingManager billingManager, String productId) {
        this.billingManager = billingManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        billingManager.showToast = true;
        TaskRunnable query = new TaskRunnable(billingManager, 16);
        if (billingManager.ready) {
            query.run();
        } else {
            billingManager.startConnection(query);
        }
        dialog.dismiss();
    }
}
