package app.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.welrovan.os14.launcher.graphics.IconNormalizer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Fits app icons into an icon shape, size x size: a full-bleed icon is clipped to the shape, any other
 * icon is laid on a white backing of that shape.
 */
public class BitmapProcessor {
    /** Bitmaps already shaped; they are not shaped again. */
    public static final Map<Bitmap, Boolean> processedBitmaps =
            Collections.synchronizedMap(new WeakHashMap<Bitmap, Boolean>());
    /** Packages whose icons are coloured apart when shaped. */
    public static final Set<String> specialPackages = new HashSet<>();

    private static final float BACKED_ICON_SCALE = 0.8f;

    private final Context mContext;
    private final int mSize;
    private final Map<Bitmap, Bitmap> mCache = new WeakHashMap<>();
    private IconShape mCacheShape;

    public BitmapProcessor(Context context, int size) {
        mContext = context;
        mSize = size;
    }

    public synchronized void clearCache() {
        mCache.clear();
    }

    /** The icon shaped by shape, its content scaled by scale and moved down by offset pixels. */
    public synchronized Bitmap process(String pkg, String cls, Bitmap bitmap, IconShape shape,
            NativeLibHelper helper, float scale, int offset) {
        if (bitmap == null || bitmap.isRecycled() || shape == null || processedBitmaps.containsKey(bitmap)) {
            return bitmap;
        }
        if (shape != mCacheShape) {
            mCache.clear();
            mCacheShape = shape;
        }
        Bitmap cached = mCache.get(bitmap);
        if (cached != null) {
            return cached;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(mSize / 100f, mSize / 100f);
        Path path = new Path();
        shape.pathShape.getPath().transform(matrix, path);

        Bitmap out = Bitmap.createBitmap(mSize, mSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        boolean fullBleed = isFullBleed(bitmap);
        if (!fullBleed) {
            paint.setColor(Color.WHITE);
            canvas.drawPath(path, paint);
        }
        canvas.save();
        canvas.clipPath(path);
        float s = fullBleed ? scale : scale * BACKED_ICON_SCALE;
        canvas.translate(0, offset);
        canvas.scale(s, s, mSize / 2f, mSize / 2f);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, mSize, mSize), paint);
        canvas.restore();
        mCache.put(bitmap, out);
        processedBitmaps.put(out, Boolean.TRUE);
        return out;
    }

    public Bitmap processIcon(String pkg, String cls, Bitmap bitmap, IconShape shape,
            NativeLibHelper helper, float scale, int offset) {
        return process(pkg, cls, bitmap, shape, helper, scale, offset);
    }

    /**
     * The icon on an opaque white square of its own size, its content sized like other normalized
     * icons; null for a missing icon.
     */
    public Bitmap processIcon(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        float scale = IconNormalizer.getInstance(mContext)
                .getScale(new BitmapDrawable(mContext.getResources(), bitmap), null, null, null);
        return onWhite(bitmap, scale);
    }

    /** The icon at 80% on an opaque white square of its own size; null for a missing icon. */
    public Bitmap processIosIcon(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return onWhite(bitmap, BACKED_ICON_SCALE);
    }

    private static Bitmap onWhite(Bitmap bitmap, float scale) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.scale(scale, scale, width / 2f, height / 2f);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** True when all four corners are opaque, so the icon fills its whole square. */
    private static boolean isFullBleed(Bitmap bitmap) {
        int w = bitmap.getWidth() - 1;
        int h = bitmap.getHeight() - 1;
        return Color.alpha(bitmap.getPixel(0, 0)) == 255 && Color.alpha(bitmap.getPixel(w, 0)) == 255
                && Color.alpha(bitmap.getPixel(0, h)) == 255 && Color.alpha(bitmap.getPixel(w, h)) == 255;
    }
}
