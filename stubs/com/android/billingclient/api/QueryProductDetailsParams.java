// Stand-in for Google Play Billing's QueryProductDetailsParams, its Product and their builders.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashSet;

public final class QueryProductDetailsParams {
    public final ArrayList products;

    public QueryProductDetailsParams(Builder builder) {
        this.products = builder.products;
    }

    public static final class Builder {
        ArrayList products;

        public void setProductList(ArrayList productList) {
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet types = new HashSet();
            for (Object product : productList) {
                if (!"play_pass_subs".equals(((Product) product).b)) {
                    types.add(((Product) product).b);
                }
            }
            if (types.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            this.products = new ArrayList(productList);
        }
    }

    public static final class Product {
        /** Product id. */
        public final String a;
        /** Product type. */
        public final String b;

        Product(String productId, String productType) {
            this.a = productId;
            this.b = productType;
        }

        public String a() {
            return a;
        }

        public static final class Builder {
            public String b;
            public String c;

            public Product a() {
                if (b == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (c == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(b, c);
            }
        }
    }
}
