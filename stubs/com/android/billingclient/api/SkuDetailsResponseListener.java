// Stand-in for Google Play Billing's SkuDetailsResponseListener.
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, java.util.ArrayList skuDetails);
}
