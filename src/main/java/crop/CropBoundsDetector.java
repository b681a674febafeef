package crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Work area for finding the visible part of a cropped picture: an alpha-only bitmap of
 * maxSize by maxSize, its pixel bytes, and the left/right visible border of each row.
 */
public class CropBoundsDetector {
    public final int maxSize;
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final byte[] pixels;
    public final float[] leftBorders;
    public final float[] rightBorders;

    public CropBoundsDetector(int maxSize) {
        this.maxSize = maxSize;
        bitmap = Bitmap.createBitmap(maxSize, maxSize, Bitmap.Config.ALPHA_8);
        canvas = new Canvas(bitmap);
        pixels = new byte[maxSize * maxSize];
        leftBorders = new float[maxSize];
        rightBorders = new float[maxSize];
    }

    /**
     * Rows between top and bottom without a border (-1) take the previous row's border, and a
     * border may not step outwards (direction 1: to the left, -1: to the right) by more than one
     * pixel per row, so single stray pixels do not widen the shape.
     */
    public static void smoothBorder(int direction, int top, int bottom, float[] borders) {
        for (int row = top + 1; row <= bottom; row++) {
            float previous = borders[row - 1];
            if (borders[row] <= -1f) {
                borders[row] = previous;
            } else if ((previous - borders[row]) * direction > 1f) {
                borders[row] = previous - direction;
            }
        }
    }
}
