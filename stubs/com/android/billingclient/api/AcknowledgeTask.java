// Stand-in for Google Play Billing's acknowledge call: the stand-in acknowledges locally and reports OK.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

import params.AcknowledgeRequest;

public final class AcknowledgeTask implements Callable {
    public final BillingClientImpl client;
    public final AcknowledgeRequest request;
    public final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeTask(BillingClientImpl client, AcknowledgeRequest request, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.g().post(() -> listener.onAcknowledgePurchaseResponse(BillingResults.k));
        return null;
    }
}
