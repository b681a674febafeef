// Stand-in for Google Play Billing's BillingResult (the response code as the code reads it).
package com.android.billingclient.api;

public final class BillingResult {
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }

    public int getResponseCode() {
        return a;
    }
}
