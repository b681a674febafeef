package app.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

/** Finds where a bitmap's visible content lies. */
public final class WidgetConfigStore {
    private static WidgetConfigStore instance;

    public static synchronized WidgetConfigStore getInstance(Context context) {
        if (instance == null) instance = new WidgetConfigStore();
        return instance;
    }

    /** The bounds of the non-transparent pixels, as the only element; an empty rect when there are none. */
    public Rect[] getBounds(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = IconColors.pixels(bitmap);
        Rect rect = new Rect(w, h, 0, 0);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(pixels[y * w + x]) == 0) continue;
                rect.union(x, y, x + 1, y + 1);
            }
        }
        if (rect.isEmpty()) rect.setEmpty();
        return new Rect[]{rect};
    }
}
