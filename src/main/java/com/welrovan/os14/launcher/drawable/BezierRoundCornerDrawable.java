package com.welrovan.os14.launcher.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A filled rectangle whose corners are smooth cubic curves of the given radius. */
public class BezierRoundCornerDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float radius;

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        onBoundsChange(getBounds());
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect b) {
        float r = Math.min(radius, Math.min(b.width(), b.height()) / 2f);
        float c = r * 0.45f;
        path.reset();
        path.moveTo(b.left + r, b.top);
        path.lineTo(b.right - r, b.top);
        path.cubicTo(b.right - c, b.top, b.right, b.top + c, b.right, b.top + r);
        path.lineTo(b.right, b.bottom - r);
        path.cubicTo(b.right, b.bottom - c, b.right - c, b.bottom, b.right - r, b.bottom);
        path.lineTo(b.left + r, b.bottom);
        path.cubicTo(b.left + c, b.bottom, b.left, b.bottom - c, b.left, b.bottom - r);
        path.lineTo(b.left, b.top + r);
        path.cubicTo(b.left, b.top + c, b.left + c, b.top, b.left + r, b.top);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
