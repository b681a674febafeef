package nativelib;

import android.util.Log;

/**
 * Logs the steps of finding a native library in the installed APKs.
 */
public final class LoaderLog {

    public static void log(String format, Object[] args) {
        Log.d("NativeLibLoader", String.format(format, args));
    }
}
