package app.blur;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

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
    public float blurRadius = 25f;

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

    /** Reads the wallpaper, blurs it by scaling down and up, and tells the listeners. */
    public void load() {
        try {
            Drawable drawable = wallpaperManager.getDrawable();
            if (drawable != null) {
                int width = context.getResources().getDisplayMetrics().widthPixels;
                int height = context.getResources().getDisplayMetrics().heightPixels;
                Bitmap small = Bitmap.createBitmap(Math.max(1, width / 8), Math.max(1, height / 8), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, small.getWidth(), small.getHeight());
                drawable.draw(new Canvas(small));
                wallpaperColor = small.getPixel(small.getWidth() / 2, small.getHeight() / 2);
                wallpaperBitmap = Bitmap.createScaledBitmap(small, width, height, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (defaultBitmap == null) {
            defaultBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            defaultBitmap.eraseColor(Color.GRAY);
        }
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 0));
    }
}
