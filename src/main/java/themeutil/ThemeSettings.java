package themeutil;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/** Helpers of the theme store: network state, theme packages and theme wallpapers. */
public final class ThemeSettings {
    private static final String TAG = "ThemeSettings";
    public static boolean enabled;

    private ThemeSettings() {
    }

    public static boolean isNetworkOk(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Asks the system to uninstall the theme's package. */
    public static void uninstallPackage(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Sets the drawable resource of a theme package as wallpaper, off the main thread. */
    public static void setWallpaperFromResource(Context context, Resources res, int resId) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        new Thread(() -> {
            try (InputStream in = res.openRawResource(resId)) {
                manager.setStream(in);
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "setWallpaperFromResource", e);
            }
        }).start();
    }
}
