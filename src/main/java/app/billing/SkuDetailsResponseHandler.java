/*
 * Forwards a SkuDetails response to the request's delegate listener first. Then, when e_2.y
 * accepts the list, it replaces either the manager's inAppSkuDetails or its subsSkuDetails, chosen
 * by the request's skuType, while holding that list's lock.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import sku.SkuDetailsRequest;

import java.util.ArrayList;

public final class SkuDetailsResponseHandler implements SkuDetailsResponseListener {
    public final SkuDetailsRequest request;

    public SkuDetailsResponseHandler(SkuDetailsRequest skuDetailsRequest) {
        this.request = skuDetailsRequest;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, ArrayList list) {
        int i = billingResult.a;
        SkuDetailsRequest request2 = this.request;
        ((SkuDetailsResponseListener) request2.delegateListener).onSkuDetailsResponse(billingResult, list);
        if (com.bumptech.glide.e_2.y(list)) {
            // A skuType other than inapp or subs leaves both caches unchanged; the delegate has
            // already been called either way.
            if (TextUtils.equals((String) request2.skuType, "inapp")) {
                synchronized (((BillingManager) request2.billingManager).inAppSkuDetails) {
                    ((BillingManager) request2.billingManager).inAppSkuDetails.clear();
                    ((BillingManager) request2.billingManager).inAppSkuDetails.addAll(list);
                }
                return;
            }
            if (TextUtils.equals((String) request2.skuType, "subs")) {
                synchronized (((BillingManager) request2.billingManager).subsSkuDetails) {
                    ((BillingManager) request2.billingManager).subsSkuDetails.clear();
                    ((BillingManager) request2.billingManager).subsSkuDetails.addAll(list);
                }
            }
        }
    }
}
