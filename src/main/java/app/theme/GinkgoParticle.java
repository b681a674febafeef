package app.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The parts of an icon pack used to theme app icons: backs, shaped backs by color, overlays, the
 * mask, and the mask fill and hue table built from them on first use.
 */
public class GinkgoParticle {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String iconShape;
    public final ArrayList<Drawable> iconBacks = new ArrayList<>();
    public HashMap<String, Drawable> iconBackShapes;
    public final ArrayList<Drawable> overlays = new ArrayList<>();
    public ArrayList<Drawable> overlayShapes;
    public BitmapDrawable mask;
    public BitmapDrawable maskFill;
    public Rect maskBounds = new Rect();
    public final SparseArray<Drawable> hueShapes = new SparseArray<>();
    public final ArrayList<Integer> hueKeys = new ArrayList<>();

    public GinkgoParticle(Context context) {
        this.context = context;
    }

    /**
     * [0] share of opaque pixels on the icon's outer edge, [1] share of opaque pixels in all,
     * [2] 1 when the edge has gaps (under 90% opaque) else 0, [3] the average color, opaque.
     */
    public static float[] analyzeIcon(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = IconColors.pixels(bitmap);
        int edge = 0, edgeOpaque = 0, opaque = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean on = Color.alpha(pixels[y * w + x]) >= 128;
                if (on) opaque++;
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    edge++;
                    if (on) edgeOpaque++;
                }
            }
        }
        float edgeShare = edge == 0 ? 0f : edgeOpaque * 1f / edge;
        return new float[]{edgeShare, pixels.length == 0 ? 0f : opaque * 1f / pixels.length,
                edgeShare < 0.9f ? 1f : 0f, IconColors.getAverageColor(bitmap) | Color.BLACK};
    }

    /** The overlay shape whose place in the list matches the icon's hue. */
    public Drawable getOverlay(Bitmap icon) {
        float[] hsv = new float[3];
        Color.colorToHSV(IconColors.getDominantColor(icon), hsv);
        return overlayShapes.get(Math.min(overlayShapes.size() - 1, (int) (hsv[0] / 360f * overlayShapes.size())));
    }

    /**
     * Draws the back, the icon at 80% in its middle, cuts away what the mask covers, then draws
     * the overlay on top; sized like the back.
     */
    public Bitmap composeIcon(Bitmap back, Bitmap icon, Bitmap overlay, Bitmap maskBitmap) {
        if (back == null || icon == null) return null;
        Bitmap result = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect dst = new Rect(0, 0, result.getWidth(), result.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(back, null, dst, paint);
        int dx = dst.width() / 10, dy = dst.height() / 10;
        canvas.drawBitmap(icon, null, new Rect(dx, dy, dst.width() - dx, dst.height() - dy), paint);
        if (maskBitmap != null) {
            Paint cut = new Paint(paint);
            cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(maskBitmap, null, dst, cut);
        }
        if (overlay != null) canvas.drawBitmap(overlay, null, dst, paint);
        return result;
    }
}
