package loader;

import android.app.Activity;
import android.app.WallpaperColors;
import android.graphics.Bitmap;

import androidx.core.util.Consumer;

import app.preview.FlowerBehavior;

/** Reads a wallpaper image off the main thread and hands its colours back on the main thread. */
public final class AssetLoader {
    private AssetLoader() {
    }

    public static void load(Activity activity, FlowerBehavior asset, Consumer<WallpaperColors> consumer) {
        new Thread(() -> {
            Bitmap bitmap = asset == null ? null : asset.loadBitmap(activity);
            WallpaperColors colors = bitmap == null ? null : WallpaperColors.fromBitmap(bitmap);
            activity.runOnUiThread(() -> consumer.accept(colors));
        }).start();
    }
}
