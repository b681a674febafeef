package util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/** Platform feature switches and the small helpers that go with them. */
public final class FeatureFlags {
    private static final int SDK = Build.VERSION.SDK_INT;
    public static final boolean isNewestPlatform = SDK >= 26;
    public static final boolean isNewerPlatform = SDK >= 21;
    public static final boolean hasRealMetrics = SDK >= 17;
    public static final boolean blurSupported = SDK >= 17;
    public static final boolean forceDefaultBlur = false;
    public static final boolean stylusLongPressEnabled = SDK >= 23;
    public static final boolean bluetoothPermissionRequired = SDK >= 31;
    public static final boolean permissionDialogEnabled = true;
    public static final boolean musicNotifications = SDK >= 21;
    public static final boolean customClockText = SDK >= 17;
    public static final boolean iconClockHands = SDK >= 31;
    /** Package broadcasts are not replacements unless they say so. */
    public static final boolean enabled = false;

    private FeatureFlags() {
    }

    /** Whether the app may change system settings. */
    public static boolean isEnabled(Context context) {
        return SDK < 23 || Settings.System.canWrite(context);
    }

    public static boolean tryStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void startActivity(Context context, Intent intent) {
        tryStartActivity(context, intent);
    }

    public static void startActivitySafely(Context context, Intent intent) {
        if (!tryStartActivity(context, intent)) {
            Toast.makeText(context, "Failed to activate", Toast.LENGTH_LONG).show();
        }
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /** Lays the window out under a transparent status bar. */
    public static void applyWindowFlags(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void clearWindowFlags(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static Bitmap toBitmap(Context context, Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Context context, Drawable drawable) {
        return toBitmap(context, drawable);
    }
}
