package sku;

/**
 * One SkuDetails query: the BillingManager whose cache the answer refreshes, the sku type and the
 * listener that gets the answer first.
 */
public final class SkuDetailsRequest {
    public Object billingManager;
    public Object skuType;
    public Object delegateListener;
}
