/*
 * Abstract Binder base for ServiceInterface implementations, with a descriptor code of zero.
 */
package app.wallpaper.ipc;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements ServiceInterface {

    public static final int descriptorCode = 0;

}
