package openid;

import android.os.IInterface;

/** Stand-in for the OpenID service's AIDL interface (an outside advertising-id service); it offers no id. */
public interface IOpenID extends IInterface {
}
