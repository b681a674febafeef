package oaid;

import openid.IOpenID;

/**
 * Stand-in for the OAID/OpenID advertising-id client (an outside service). Nothing binds the
 * service here, so openId stays null and no id is ever reported.
 */
public final class OpenIdClient {
    public final Object lock = new Object();
    public IOpenID openId;
}
