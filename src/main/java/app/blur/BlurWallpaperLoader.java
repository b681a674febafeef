package app.blur;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.util.ArrayList;

/**
 * Holds a blurred copy of the home-screen wallpaper for the blur drawables, and tells its
 * listeners when the wallpaper changes (load again).
 */
public final class BlurWallpaperLoader {
    public static BlurWallpaperLoader instance;
    public final Context context;
    public final WallpaperManager wallpaperManager;
    public final ArrayList<WallpaperOffsetListener> listeners = new ArrayList<>();
    public Bitmap wallpaperBitmap;
    public Bitmap defaultBitmap;
    public int wallpaperColor = 0xFF808080;
    public int blurRadius = 25;
    /** A picture handed in to blur instead of the wallpaper; cleared once its blur is saved. */
    public Bitmap pendingBitmap;
    public Bitmap blurBitmap;
    public Bitmap overlayBitmap;
    public int sourceWidth;
    public final Canvas canvas = new Canvas();
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateRunnable = new TaskRunnable(this, 0);

    public BlurWallpaperLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.wallpaperManager = WallpaperManager.getInstance(this.context);
    }

    public static BlurWallpaperLoader getInstance(Context context) {
        if (instance == null) {
            instance = new BlurWallpaperLoader(context);
        }
        return instance;
    }

    /** True when a live wallpaper is set: there is no still picture to blur. */
    public boolean isDark() {
        return wallpaperManager.getWallpaperInfo() != null;
    }

    /**
     * Blurs the wallpaper (DispatchRunnable kind 0: fit to the screen, blur, save the cache file
     * image/blur that the next start reuses) and tells the listeners.
     */
    public void load() {
        new DispatchRunnable(this, 0).run();
        if (blurBitmap != null) {
            wallpaperBitmap = blurBitmap;
            wallpaperColor = blurBitmap.getPixel(blurBitmap.getWidth() / 2, blurBitmap.getHeight() / 2);
        }
        if (defaultBitmap == null) {
            defaultBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            defaultBitmap.eraseColor(Color.GRAY);
        }
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 0));
    }

    /** Blurs by scaling down by blurRadius / 3 (at least 2) and back up with filtering. */
    public Bitmap blur(Bitmap source) {
        int factor = Math.max(2, blurRadius / 3);
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / factor),
                Math.max(1, source.getHeight() / factor), true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    /** Puts a new blurred-wallpaper background on the view; the old one, if any, stops following the wallpaper. */
    public BlurDrawable2 replaceBackground(android.view.View view, BlurDrawable2 old, int cornerRadius) {
        listeners.remove(old);
        BlurDrawable2 drawable = new BlurDrawable2(this, cornerRadius, 7);
        listeners.add(drawable);
        view.setBackground(drawable);
        return drawable;
    }
}
