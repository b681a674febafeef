// Stand-in for Google Play Billing's client options, as the code names them.
package params;

public final class ClientOptions {
}
