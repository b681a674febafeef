package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Reading, sizing and setting the system wallpaper. */
public final class WallpaperUtils {
    static final String PREFS = "wallpaper_dimension";

    /** The current wallpaper as a bitmap, or null when it can't be read. */
    public static Bitmap getCurrentWallpaper(Context context) {
        try {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            if (drawable == null) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /** The wallpaper size that fits the screen: its real width and height in pixels. */
    public static PointF getWallpaperSuggest(Resources resources, WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new PointF(metrics.widthPixels, metrics.heightPixels);
    }

    /** Scales the bitmap to cover the size and cuts the middle (or the given crop) out of it. */
    public static Bitmap cropWallpaperBitmap(Bitmap bitmap, PointF size, Rect crop) {
        Rect src = crop;
        if (src == null) {
            float ratio = size.x / size.y;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int cw = Math.min(w, Math.round(h * ratio));
            int ch = Math.min(h, Math.round(cw / ratio));
            src = new Rect((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, src.left, src.top, src.width(), src.height());
        return Bitmap.createScaledBitmap(cut, Math.max(1, (int) size.x), Math.max(1, (int) size.y), true);
    }

    public static void realSetWallpaper(Context context, Bitmap bitmap, PointF size) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try {
            manager.setBitmap(bitmap);
            manager.suggestDesiredDimensions((int) size.x, (int) size.y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The new picture is blurred (and cached) in place of the old blur.
        app.blur.BlurWallpaperLoader.getInstance(context).pendingBitmap = bitmap;
        buildWallpaperBlur(context);
    }

    /** Remembers the size a wallpaper file was set with. */
    public static void saveSpecialSuggestWallpaperDimension(Context context, String path, PointF size) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(path, (int) size.x + "x" + (int) size.y).apply();
    }

    /** Blurs the current wallpaper again for the views that draw from the blurred copy. */
    public static void buildWallpaperBlur(Context context) {
        app.blur.BlurWallpaperLoader.getInstance(context).load();
    }

    /** Remembers the size the system now asks wallpapers to have. */
    public static void saveSuggestWallpaperDimension(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("desired_width", manager.getDesiredMinimumWidth())
                .putInt("desired_height", manager.getDesiredMinimumHeight()).apply();
    }
}
