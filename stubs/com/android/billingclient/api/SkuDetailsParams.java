// Stand-in for Google Play Billing's SkuDetailsParams: the sku type and ids to query.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    public String b;
    public List c;
}
