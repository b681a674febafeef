package screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

/** The size of the device's screen in pixels. */
public final class ScreenSizeHelper {
    private ScreenSizeHelper() {
    }

    public static Size getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }
}
