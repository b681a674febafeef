package imaging;

import android.graphics.Bitmap;

/**
 * Hands out and takes back bitmaps for decoding, within a pool size.
 */
public interface BitmapProvider {
    void a(float sizeMultiplier);

    Bitmap b(int width, int height, Bitmap.Config config);

    void c(Bitmap bitmap);

    float d();

    void e(int level);

    void f();

    Bitmap j(int width, int height, Bitmap.Config config);
}
