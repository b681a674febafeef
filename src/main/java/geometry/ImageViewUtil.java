package geometry;

import android.graphics.Rect;

/** Where a bitmap shows in an image view that fits it whole and centred. */
public final class ImageViewUtil {
    private ImageViewUtil() {
    }

    public static Rect getBitmapRect(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        float scale = Math.min((float) viewWidth / bitmapWidth, (float) viewHeight / bitmapHeight);
        int width = Math.round(bitmapWidth * scale);
        int height = Math.round(bitmapHeight * scale);
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
