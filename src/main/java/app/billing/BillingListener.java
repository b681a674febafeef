/*
 * Callbacks for billing setup completion and updated purchase lists.
 */
package app.billing;

import java.util.ArrayList;

public interface BillingListener {
    void onBillingClientSetupFinished();

    void onPurchasesUpdated(ArrayList arrayList);
}
