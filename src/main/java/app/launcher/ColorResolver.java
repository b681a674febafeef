package app.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

/** Theme colors, layout direction, wallpaper crops and activity starts of the wallpaper picker. */
public final class ColorResolver {
    private static final String TAG = "ColorResolver";

    private ColorResolver() {
    }

    /** The color the context's theme gives the attribute, or 0. */
    public static int resolveColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The centered part of a wallpaper of the given size that has the screen's aspect ratio. */
    public static Rect computeCropRect(Point wallpaperSize, Point screenSize) {
        float screenRatio = (float) screenSize.x / screenSize.y;
        int width = wallpaperSize.x;
        int height = wallpaperSize.y;
        if (screenRatio > (float) width / height) {
            height = Math.round(width / screenRatio);
        } else {
            width = Math.round(height * screenRatio);
        }
        int left = (wallpaperSize.x - width) / 2;
        int top = (wallpaperSize.y - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /** Starts the activity for a result; a missing or refused activity is only logged. */
    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e(TAG, "Cannot start " + intent, e);
        }
    }

    /** The request a preview provider renders into the surface: its host token, size, display and the view's key (callback_id). */
    public static android.os.Bundle createRequest(android.view.SurfaceView view) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putBinder("host_token", view.getHostToken());
        bundle.putInt("width", view.getWidth());
        bundle.putInt("height", view.getHeight());
        bundle.putInt("display_id", view.getDisplay() == null ? 0 : view.getDisplay().getDisplayId());
        bundle.putInt("callback_id", System.identityHashCode(view));
        return bundle;
    }
}
