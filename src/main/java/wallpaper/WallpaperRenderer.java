package wallpaper;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/** Renders the current system wallpaper for a screen region. */
public class WallpaperRenderer {
    public final Context context;

    public WallpaperRenderer(Context context) {
        this.context = context;
    }

    /** The full size of the default display in pixels. */
    public Point screenSize() {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }
}
