/*
 * Static one-call wrappers around Android SDK methods: text appearances, color lookup,
 * system-service retrieval, playback speed, permission checks and permission requests. No state is
 * kept; each method passes its arguments straight to the SDK and returns the SDK's result. The
 * permission checks return the platform's grant status, where 0 means granted, which is how
 * BluetoothTile tests them. The request methods differ only in the request code they attach, so
 * each caller's result handler must compare against the code used here.
 */
package app.controlcenter.panel;

import android.Manifest;
import android.app.Activity;
import android.app.UiModeManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.media.PlaybackParams;
import android.os.PowerManager;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.slidingmenu.BaseActivity;
import com.videoclip.MainActivity;

/**
 * Static helper methods, each wrapping a single Android SDK call.
 */
public abstract class AndroidHelpers {

    // ===== Textview text appearance =====
    public static void applyPrimaryTextStyle(TextView view) {
        // The argument is a style resource id, applied with the setTextAppearance overload that
        // takes no context.
        view.setTextAppearance(2132018644);
    }
    public static void applySecondaryTextStyle(TextView view) {
        view.setTextAppearance(2132018643);
    }

    // ===== Color / resource resolution =====
    public static int getTransparentColor(Resources res) {
        // Passing a null theme resolves the color without any theme attributes.
        return res.getColor(android.R.color.transparent, null);
    }
    public static int getColorById(Resources res, int id) {
        return res.getColor(id, null);
    }

    // ===== SystemService retrieval =====
    public static Object getWallpaperManager(BaseActivity ctx) {
        // Returns Object, so callers must cast the result to the manager type they expect.
        return ctx.getSystemService(WallpaperManager.class);
    }
    public static Object getPowerManagerFromActivity(FragmentActivity ctx) {
        return ctx.getSystemService(PowerManager.class);
    }
    public static Object getPowerManagerFromContext(Context ctx) {
        return ctx.getSystemService(PowerManager.class);
    }
    public static Object getWindowManager(Context ctx) {
        return ctx.getSystemService(WindowManager.class);
    }
    public static Object getUiModeManager(Context ctx) {
        return ctx.getSystemService(UiModeManager.class);
    }

    public static PlaybackParams setNormalSpeed(PlaybackParams params) {
        // PlaybackParams.setSpeed returns the same params object, so the caller gets back its own
        // instance with speed set to 1.
        return params.setSpeed(1f);
    }

    // ===== Permission checks (context-based) =====
    public static int checkReadMediaImagesPermission(Context ctx) {
        // Each check below returns the grant status for one named permission and makes no request.
        return ctx.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
    }

    public static int checkMediaLocationPermission(Context ctx) {
        return ctx.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    public static int checkExternalStorageWritePermission(MainActivity ctx) {
        return ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static int checkExternalStorageReadPermission(BaseActivity ctx) {
        return ctx.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int checkCalendarPermission(Context ctx) {
        return ctx.checkSelfPermission(Manifest.permission.READ_CALENDAR);
    }

    public static int checkBluetoothConnectPermission(Context ctx) {
        return ctx.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
    }

    // ===== Permission checks (launcher-based) =====
    public static int checkLauncherCalendarPermission(Launcher ctx) {
        return ctx.checkSelfPermission(Manifest.permission.READ_CALENDAR);
    }

    // ===== Permission requests =====
    public static void requestMediaPermissions(Activity activity, String[] permissions) {
        // Request code 202302; the activity's result callback receives this same number with the
        // outcome.
        activity.requestPermissions(permissions, 202302);
    }
    public static void requestLauncherPermissions(Launcher launcher, String[] permissions) {
        // Code 3002 identifies launcher requests in the launcher's result callback.
        launcher.requestPermissions(permissions, 3002);
    }
    public static void requestMainPermissions(MainActivity activity, String[] permissions) {
        // Code 1000 identifies requests made from this MainActivity.
        activity.requestPermissions(permissions, 1000);
    }
    public static void requestPermissions(Activity activity, String[] permissions) {
        // Code 17 is used for requests from any other activity.
        activity.requestPermissions(permissions, 17);
    }
}
