/*
 * One small object serves three callback roles, and each role reads its two stored objects
 * differently. As a Consumer it hands a received list to EmbeddingCompat.a, with b as the
 * embedding callback and c as the EmbeddingCompat. As a critical section it passes b and c to
 * Uploader.e. As a CustomBehavior, the kind code a picks how a loaded bitmap is handled.
 */
package androidx.window.embedding;

import android.graphics.Bitmap;

import androidx.window.extensions.core.util.function.Consumer;

import bitmap.BitmapCacheKey;
import bitmap.ColorCacheKey;
import bitmap.CustomBehavior;
import bitmap.RainParticle;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

import wallpapercolor.CustomThemeStepFragment;
import wallpapercolor.LotusBehavior;

public final class i implements Consumer, SynchronizationGuard.CriticalSection, CustomBehavior {
    /**
     * Only g reads this: 2 selects bitmap caching, and every other value selects color extraction.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public i(int kind, Object key, Object callback) {
        a = kind;
        b = key;
        c = callback;
    }

    @Override
    public void accept(Object o) {
        EmbeddingCompat embeddingCompat = (EmbeddingCompat) this.c;
        List list = (List) o;
        EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.b, embeddingCompat, list);
    }

    @Override
    public Object execute() {
        return Uploader.e((Uploader) this.b, (Iterable) this.c);
    }

    /**
     * Kind 2 caches a non-null bitmap under key b and always forwards it, null included, to the
     * wrapped behavior in c. Other kinds turn a non-null bitmap into colors, cache them under key
     * b and report them. A null bitmap reports null and caches nothing.
     */
    @Override
    public void g(Bitmap bitmap) {
        switch (this.a) {
            case 2: {
                if (bitmap != null) {
                    RainParticle.bitmapCache.put((BitmapCacheKey) this.b, bitmap);
                }
                ((CustomBehavior) this.c).g(bitmap);
                return;
            }
            default: {
                LotusBehavior colorCallback = (LotusBehavior) this.c;
                if (bitmap != null) {
                    boolean hardwareConfigAvailable = com.bumptech.glide.f.D();
                    boolean copied = false;
                    // Colors are read from a software copy of a hardware bitmap
                    if (hardwareConfigAvailable && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                        copied = true;
                    }
                    WallpaperColorWrap colors = WallpaperColorWrap.fromBitmap(bitmap);
                    CustomThemeStepFragment.colorsCache.put((ColorCacheKey) this.b, colors);
                    colorCallback.onColorsReady(colors);
                    // Only the temporary copy is recycled, so the caller's bitmap stays usable.
                    if (copied) {
                        bitmap.recycle();
                    }
                } else {
                    colorCallback.onColorsReady(null);
                }
                return;
            }
        }
    }
}
