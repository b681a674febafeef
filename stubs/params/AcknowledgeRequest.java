// Stand-in for Google Play Billing's AcknowledgePurchaseParams, as the code names it.
package params;

public final class AcknowledgeRequest {
    public String purchaseToken;
}
