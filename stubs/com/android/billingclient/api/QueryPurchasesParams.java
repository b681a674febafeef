// Stand-in for Google Play Billing's QueryPurchasesParams and its builder.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public final String productType;

    public QueryPurchasesParams(Builder builder) {
        if (builder.b == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        this.productType = builder.b;
    }

    public static final class Builder {
        public String b;
    }
}
