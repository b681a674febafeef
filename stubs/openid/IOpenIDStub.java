package openid;

/** Stand-in for the OpenID service's AIDL stub class; only its state field is read. */
public final class IOpenIDStub {
    public static int sState;
}
