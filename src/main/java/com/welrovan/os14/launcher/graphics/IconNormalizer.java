package com.welrovan.os14.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.welrovan.os14.launcher.R;

import java.util.Arrays;

/**
 * Measures the visible part of icons, drawn at most mMaxSize (twice the icon size) square, so that
 * icons of different shapes can be scaled to look the same size.
 */
public class IconNormalizer {
    // Visible area of a square and of a circular icon, as a part of the whole icon.
    private static final float MAX_SQUARE_AREA_FACTOR = 375.0f / 576;
    private static final float MAX_CIRCLE_AREA_FACTOR = 380.0f / 576;
    private static final float CIRCLE_AREA_BY_RECT = (float) Math.PI / 4;
    private static final float LINEAR_SCALE_SLOPE =
            (MAX_CIRCLE_AREA_FACTOR - MAX_SQUARE_AREA_FACTOR) / (1 - CIRCLE_AREA_BY_RECT);
    private static final int MIN_VISIBLE_ALPHA = 40;

    private static IconNormalizer sInstance;

    private final int mMaxSize;
    private final Bitmap mBitmap;
    private final Canvas mCanvas;
    private final int[] mPixels;
    private final int[] mLeftBorder;
    private final int[] mRightBorder;
    private int mWidth;

    private IconNormalizer(int maxSize) {
        mMaxSize = maxSize;
        mBitmap = Bitmap.createBitmap(maxSize, maxSize, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mPixels = new int[maxSize * maxSize];
        mLeftBorder = new int[maxSize];
        mRightBorder = new int[maxSize];
    }

    public static synchronized IconNormalizer getInstance(Context context) {
        if (sInstance == null) {
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
            sInstance = new IconNormalizer(Math.max(iconSize, 1) * 2);
        }
        return sInstance;
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    /**
     * The scale that brings the icon's visible area (its convex hull) to what a circle or a square
     * icon shows; 1 when it is not larger. outBounds, when given, gets the transparent margins as
     * parts of the size. path and outMaskShape are not used.
     */
    public synchronized float getScale(Drawable d, RectF outBounds, Path path, boolean[] outMaskShape) {
        int width = d.getIntrinsicWidth();
        int height = d.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            width = width <= 0 || width > mMaxSize ? mMaxSize : width;
            height = height <= 0 || height > mMaxSize ? mMaxSize : height;
        } else if (width > mMaxSize || height > mMaxSize) {
            int max = Math.max(width, height);
            width = Math.max(1, mMaxSize * width / max);
            height = Math.max(1, mMaxSize * height / max);
        }
        Rect oldBounds = new Rect(d.getBounds());
        mBitmap.eraseColor(Color.TRANSPARENT);
        d.setBounds(0, 0, width, height);
        d.draw(mCanvas);
        d.setBounds(oldBounds);
        Rect bounds = scan(width, height);
        if (bounds == null) {
            return 1;
        }
        float area = hullArea(bounds.top, bounds.bottom - 1);
        float hullByRect = area / (bounds.width() * bounds.height());
        float scaleRequired = hullByRect < CIRCLE_AREA_BY_RECT ? MAX_CIRCLE_AREA_FACTOR
                : MAX_SQUARE_AREA_FACTOR + LINEAR_SCALE_SLOPE * (1 - hullByRect);
        if (outBounds != null) {
            outBounds.set((float) bounds.left / width, (float) bounds.top / height,
                    1 - (float) bounds.right / width, 1 - (float) bounds.bottom / height);
        }
        float areaScale = area / (width * height);
        return areaScale > scaleRequired ? (float) Math.sqrt(scaleRequired / areaScale) : 1;
    }

    /**
     * Bounds of the visible part of the bitmap, drawn at most mMaxSize: [0] the box around it, [1]
     * that box shrunk on all sides by the deepest transparent corner, walked in along the
     * diagonals (a round-cornered square gives a box inside its corners).
     */
    public synchronized Rect[] getMinBound(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int max = Math.max(width, height);
        if (max > mMaxSize) {
            width = Math.max(1, mMaxSize * width / max);
            height = Math.max(1, mMaxSize * height / max);
        }
        mBitmap.eraseColor(Color.TRANSPARENT);
        mCanvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
        Rect outer = scan(width, height);
        if (outer == null) {
            return new Rect[]{new Rect(0, 0, width, height), new Rect(0, 0, width, height)};
        }
        int limit = Math.max(0, Math.min(outer.width(), outer.height()) / 2 - 1);
        int inset = 0;
        int[][] corners = {{outer.left, outer.top, 1, 1}, {outer.right - 1, outer.top, -1, 1},
                {outer.left, outer.bottom - 1, 1, -1}, {outer.right - 1, outer.bottom - 1, -1, -1}};
        for (int[] c : corners) {
            int step = 0;
            while (step < limit && !visible(c[0] + step * c[2], c[1] + step * c[3])) {
                step++;
            }
            inset = Math.max(inset, step);
        }
        Rect inner = new Rect(outer);
        inner.inset(inset, inset);
        return new Rect[]{outer, inner};
    }

    private boolean visible(int x, int y) {
        return (mPixels[y * mWidth + x] >>> 24) > MIN_VISIBLE_ALPHA;
    }

    /** Reads the drawn pixels and fills the row borders; the box of visible pixels, or null. */
    private Rect scan(int width, int height) {
        mWidth = width;
        mBitmap.getPixels(mPixels, 0, width, 0, 0, width, height);
        int top = -1;
        int bottom = -1;
        int left = width;
        int right = -1;
        for (int y = 0; y < height; y++) {
            int first = -1;
            int last = -1;
            for (int x = 0; x < width; x++) {
                if (visible(x, y)) {
                    if (first == -1) {
                        first = x;
                    }
                    last = x;
                }
            }
            mLeftBorder[y] = first;
            mRightBorder[y] = last;
            if (first != -1) {
                if (top == -1) {
                    top = y;
                }
                bottom = y;
                left = Math.min(left, first);
                right = Math.max(right, last);
            }
        }
        return top == -1 ? null : new Rect(left, top, right + 1, bottom + 1);
    }

    /** Area of the convex hull of the visible rows top..bottom (monotone chain, shoelace). */
    private float hullArea(int top, int bottom) {
        long[] points = new long[(bottom - top + 1) * 4];
        int n = 0;
        for (int y = top; y <= bottom; y++) {
            if (mLeftBorder[y] == -1) {
                continue;
            }
            points[n++] = pack(mLeftBorder[y], y);
            points[n++] = pack(mLeftBorder[y], y + 1);
            points[n++] = pack(mRightBorder[y] + 1, y);
            points[n++] = pack(mRightBorder[y] + 1, y + 1);
        }
        long[] sorted = Arrays.copyOf(points, n);
        Arrays.sort(sorted);
        long[] hull = new long[2 * n];
        int k = 0;
        for (int i = 0; i < n; i++) {
            while (k >= 2 && cross(hull[k - 2], hull[k - 1], sorted[i]) <= 0) {
                k--;
            }
            hull[k++] = sorted[i];
        }
        for (int i = n - 2, t = k + 1; i >= 0; i--) {
            while (k >= t && cross(hull[k - 2], hull[k - 1], sorted[i]) <= 0) {
                k--;
            }
            hull[k++] = sorted[i];
        }
        long twice = 0;
        for (int i = 0; i < k - 1; i++) {
            twice += x(hull[i]) * y(hull[i + 1]) - x(hull[i + 1]) * y(hull[i]);
        }
        return Math.abs(twice) / 2f;
    }

    private static long pack(int x, int y) {
        return ((long) x << 32) | y;
    }

    private static long x(long p) {
        return p >> 32;
    }

    private static long y(long p) {
        return p & 0xffffffffL;
    }

    private static long cross(long o, long a, long b) {
        return (x(a) - x(o)) * (y(b) - y(o)) - (y(a) - y(o)) * (x(b) - x(o));
    }
}
