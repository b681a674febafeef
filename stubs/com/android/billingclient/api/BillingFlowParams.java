// Stand-in for Google Play Billing's BillingFlowParams and its builders.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    public final ArrayList productDetailsParams;
    public final ArrayList skuDetails;

    BillingFlowParams(Builder builder) {
        this.productDetailsParams = builder.b;
        this.skuDetails = builder.c;
    }

    public static final class Builder {
        public ArrayList b;
        public ArrayList c;

        public BillingFlowParams a() {
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;

            public void l(ProductDetails productDetails) {
                this.a = productDetails;
            }

            public ProductDetailsParams e() {
                if (a == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams(a, b);
            }
        }
    }
}
