package openid;

import android.os.IBinder;

/** Stand-in for the OpenID service's AIDL proxy: wraps the remote binder and asks it for nothing. */
public final class IOpenIDProxy implements IOpenID {
    private final IBinder remote;

    public IOpenIDProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
