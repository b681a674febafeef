/*
 * Receives bind callbacks for two clients, picked by kind. Kind 0 gives
 * ControlCenterControlsSetting the service object carried by its binder. Any other kind turns the
 * binder into an IOpenID for an OpenIdClient and wakes the thread waiting on that client's lock.
 * On disconnect, only the second kind clears its reference.
 */
package app.widget;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import controlcenter.ControlCenterBinder;

import oaid.OpenIdClient;

import openid.IOpenID;
import openid.IOpenIDProxy;
import openid.IOpenIDStub;

import settings.ControlCenterControlsSetting;

public final class ServiceConnectionHandler implements ServiceConnection {

    public final int kind;
    public final Object target;

    public ServiceConnectionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0:
                ((ControlCenterControlsSetting) this.target).service = ((ControlCenterBinder) iBinder).service;
                return;
            default:
                OpenIdClient openIdClient = (OpenIdClient) this.target;
                // touches the stub class so that it is initialised
                int stubState = IOpenIDStub.sState;
                IOpenID openId;
                // A null binder leaves openId null, yet the waiting thread is still notified
                // below.
                if (iBinder == null) {
                    openId = null;
                } else {
                    // queryLocalInterface returns the local object when the service runs in this
                    // process; otherwise the binder is wrapped in an IOpenIDProxy.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenID)) {
                        openId = new IOpenIDProxy(iBinder);
                    } else {
                        openId = (IOpenID) queryLocalInterface;
                    }
                }
                // openId is assigned before notify, so the woken thread finds it already set.
                openIdClient.openId = openId;
                // notify must be called while holding the lock's monitor, or it throws
                // IllegalMonitorStateException.
                synchronized (((OpenIdClient) this.target).lock) {
                    ((OpenIdClient) this.target).lock.notify();
                }
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                // Kind 0 leaves the service reference in place after a disconnect.
                return;
            default:
                ((OpenIdClient) this.target).openId = null;
                return;
        }
    }

    private final void onUnbind(ComponentName componentName) {
    }
}
