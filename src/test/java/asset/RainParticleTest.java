package asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import app.preview.BitmapCallback;
import app.preview.FlowerBehavior;
import app.preview.PointCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RainParticleTest {
    @Test
    public void thumbnailIsLoadedOnceThenServedFromCache() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        int[] loads = new int[1];
        FlowerBehavior source = new FlowerBehavior() {
            @Override
            public void loadAsync(int width, int height, BitmapCallback callback) {
                loads[0]++;
                callback.onBitmapLoaded(bitmap);
            }

            @Override
            public void loadBlurred(Rect rect, int width, int height, boolean adjust, BitmapCallback callback) {
            }

            @Override
            public void resolveSize(Activity activity, PointCallback callback) {
            }

            @Override
            public Bitmap loadBitmap(Context context) {
                return bitmap;
            }
        };
        RainParticle cached = new RainParticle(RuntimeEnvironment.getApplication(), source);
        Bitmap[] got = new Bitmap[2];
        cached.loadAsync(4, 4, b -> got[0] = b);
        cached.loadAsync(4, 4, b -> got[1] = b);
        assertSame(bitmap, got[0]);
        assertSame(bitmap, got[1]);
        assertEquals(1, loads[0]);
    }

    @Test
    public void wallpaperWithoutThumbnailGivesNoBitmap() {
        Bitmap[] got = {Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)};
        new RainParticle(RuntimeEnvironment.getApplication(), null).loadAsync(4, 4, b -> got[0] = b);
        assertNull(got[0]);
    }
}
