package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.a_2;

import com.android.wallpaper.util.WallpaperColorWrap;

import app.preview.FlowerBehavior;

/** Works out a wallpaper's colors from its image off the main thread and hands them to the callback on it. */
public final class WallpaperColorsLoader {
    /** Takes a wallpaper's colors (the theme preview's controller). */
    public interface ColorsListener {
        void applyColors(WallpaperColorWrap colors);
    }

    private WallpaperColorsLoader() {
    }

    public static void load(Context context, FlowerBehavior asset, a_2 callback) {
        if (asset == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = asset.loadBitmap(appContext);
            if (bitmap != null) {
                WallpaperColorWrap colors = WallpaperColorWrap.fromBitmap(bitmap);
                main.post(() -> callback.onColorsLoaded(colors));
            }
        }).start();
    }
}
