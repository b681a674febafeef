// Stand-in for Google Play Billing's SkuDetails (the stand-in never lists any).
package com.android.billingclient.api;

public final class SkuDetails {
    public final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }
}
