// Stand-in for Google Play Billing's acknowledge timeout: reports SERVICE_TIMEOUT.
package com.android.billingclient.api;

public final class AcknowledgeTimeout implements Runnable {
    public final BillingClientImpl client;
    public final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeTimeout(BillingClientImpl client, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.l(BillingLogger.a(24, 3, BillingResults.m));
        listener.onAcknowledgePurchaseResponse(BillingResults.m);
    }
}
