/*
 * Client-side ServiceInterface that keeps the IBinder given at construction and returns it
 * unchanged from asBinder.
 */
package app.wallpaper.ipc;

import android.os.IBinder;

public final class ServiceProxy implements ServiceInterface {

    public final IBinder binder;

    public ServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

}
