package preview;

import android.graphics.Point;
import android.graphics.RectF;

/**
 * Told about a wallpaper preview: its scale for a screen size and when it is gone.
 */
public interface PreviewCallbacks {
    void h();

    float i(Point screenSize, RectF bounds);
}
