package adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Reads the advertising id over the identifier service's binder (its interface token and call 1). */
public final class AdIdInterface {
    private IBinder binder;

    public AdIdInterface(IBinder binder) {
        this.binder = binder;
    }

    public String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public void release() {
        binder = null;
    }
}
