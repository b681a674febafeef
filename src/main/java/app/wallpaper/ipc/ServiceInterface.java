package app.wallpaper.ipc;

import android.os.IInterface;

/**
 * The wallpaper service's binder interface, seen from either side of the connection.
 */
public interface ServiceInterface extends IInterface {
}
