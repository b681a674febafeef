package asset;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import app.preview.BitmapCallback;
import app.preview.FlowerBehavior;
import app.preview.PointCallback;

/** Wraps an image source and keeps the last bitmap it loaded, so showing it again needs no new load. */
public final class RainParticle extends FlowerBehavior {
    public final Context context;
    public final FlowerBehavior source;
    public Bitmap cached;

    public RainParticle(Context context, FlowerBehavior source) {
        this.context = context.getApplicationContext();
        this.source = source;
    }

    @Override
    public void loadAsync(int width, int height, BitmapCallback callback) {
        if (cached != null || source == null) {
            callback.onBitmapLoaded(cached);
            return;
        }
        source.loadAsync(width, height, bitmap -> {
            cached = bitmap;
            callback.onBitmapLoaded(bitmap);
        });
    }

    @Override
    public void loadBlurred(Rect rect, int width, int height, boolean adjust, BitmapCallback callback) {
        if (source == null) {
            callback.onBitmapLoaded(null);
        } else {
            source.loadBlurred(rect, width, height, adjust, callback);
        }
    }

    @Override
    public void resolveSize(Activity activity, PointCallback callback) {
        if (source == null) {
            callback.onSizeReady(null);
        } else {
            source.resolveSize(activity, callback);
        }
    }

    @Override
    public Bitmap loadBitmap(Context context) {
        if (cached == null && source != null) {
            cached = source.loadBitmap(context);
        }
        return cached;
    }
}
