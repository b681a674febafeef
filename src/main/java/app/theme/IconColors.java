package app.theme;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Colors read from an icon's opaque pixels. */
public final class IconColors {
    private IconColors() {
    }

    /** The most frequent color, counted in buckets of 4 bits per channel; black for an empty icon. */
    public static int getDominantColor(Bitmap bitmap) {
        int[] pixels = pixels(bitmap);
        int[] counts = new int[4096];
        int best = -1;
        for (int c : pixels) {
            if (Color.alpha(c) < 128) continue;
            int key = ((Color.red(c) >> 4) << 8) | ((Color.green(c) >> 4) << 4) | (Color.blue(c) >> 4);
            if (++counts[key] > (best < 0 ? 0 : counts[best])) best = key;
        }
        if (best < 0) return Color.BLACK;
        return Color.rgb(((best >> 8) << 4) | 8, (((best >> 4) & 15) << 4) | 8, ((best & 15) << 4) | 8);
    }

    /** The mean of the opaque pixels; black for an empty icon. */
    public static int getAverageColor(Bitmap bitmap) {
        long r = 0, g = 0, b = 0, n = 0;
        for (int c : pixels(bitmap)) {
            if (Color.alpha(c) < 128) continue;
            r += Color.red(c);
            g += Color.green(c);
            b += Color.blue(c);
            n++;
        }
        if (n == 0) return Color.BLACK;
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    static int[] pixels(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }
}
