// Stand-in for Google Play Billing's ProductDetails (the stand-in never lists any).
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    /** Product id. */
    public String c;
    /** Subscription offers. */
    public List h;

    public static final class SubscriptionOfferDetails {
        /** Offer token. */
        public String a;
    }
}
