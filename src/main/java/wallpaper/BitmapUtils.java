package wallpaper;

import android.graphics.Bitmap;

import app.preview.BitmapCallback;

/** Bitmap helpers of the wallpaper code. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Gives bitmap to callback, if there is one. */
    public static void apply(BitmapCallback callback, Bitmap bitmap) {
        if (callback != null) {
            callback.onBitmapLoaded(bitmap);
        }
    }
}
