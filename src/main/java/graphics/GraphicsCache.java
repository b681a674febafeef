package graphics;

import android.content.Context;

import com.welrovan.os14.launcher.LauncherAppState;

/** Drawn icons kept by the launcher; they go when the icon shape changes. */
public final class GraphicsCache {
    private GraphicsCache() {
    }

    /** The icon shape changed: with flush set, the launcher's cached icons are dropped so they are drawn again in it. */
    public static void reSetIconShape(Context context, boolean flush) {
        if (context != null && flush) {
            LauncherAppState.getInstance(context).getIconCache().flush();
        }
    }
}
