// Stand-in for Google Play Billing's shared BillingResult constants (field names as the code uses them).
package com.android.billingclient.api;

public final class BillingResults {
    public static final BillingResult k = new BillingResult(0);
    public static final BillingResult b = new BillingResult(-2);
    public static final BillingResult c = new BillingResult(3);
    public static final BillingResult d = new BillingResult(5);
    public static final BillingResult i_2 = new BillingResult(5);
    public static final BillingResult l = new BillingResult(-1);
    public static final BillingResult m = new BillingResult(-3);
}
