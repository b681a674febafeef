package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

/** Wallpaper reads the colour code needs. */
public final class WallpaperUtils2 {
    private WallpaperUtils2() {
    }

    /** The lock-screen wallpaper, or null when none is set apart from the home one or it can't be read. */
    public static Drawable getSecondaryDrawable(WallpaperManager manager) {
        try (ParcelFileDescriptor file = manager.getWallpaperFile(WallpaperManager.FLAG_LOCK)) {
            if (file == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
            return bitmap == null ? null : new BitmapDrawable(null, bitmap);
        } catch (Exception e) {
            return null;
        }
    }
}
