/*
 * Receives in-app ProductDetails for QueryProductsTask, replaces the manager's inAppDetails cache
 * with the returned list, then forwards the same response to the task's own listener.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final QueryProductsTask task;

    public ProductDetailsListener(QueryProductsTask queryProductsTask) {
        this.task = queryProductsTask;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList arrayList) {
        int i = billingResult.a;
        QueryProductsTask queryProductsTask = this.task;
        // The cache is replaced whatever the result code, so an empty response empties it before
        // forwarding.
        synchronized (queryProductsTask.billingManager.inAppDetails) {
            queryProductsTask.billingManager.inAppDetails.clear();
            queryProductsTask.billingManager.inAppDetails.addAll(arrayList);
        }
        queryProductsTask.productDetailsListener.onProductDetailsResponse(billingResult, arrayList);
    }
}
