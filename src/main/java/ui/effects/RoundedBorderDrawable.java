/*
 * Drawable that fills its bounds as a rounded rectangle and strokes a diagonal from top-right to
 * bottom-left, clipped to that shape. The fill color, stroke color and corner radius are read from
 * resources once, in the constructor. onBoundsChange keeps a float copy of the bounds that draw
 * depends on, so nothing is painted until bounds are first set. One Paint is reused for both fill
 * and stroke, so alpha and color-filter changes affect both.
 */
package ui.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundedBorderDrawable extends Drawable {
    public final Paint paint;
    public final int strokeColor;
    public final int fillColor;
    public final int radius;
    public final android.graphics.Path path;
    public RectF bounds;

    public RoundedBorderDrawable(Context c) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners and the diagonal.
        this.paint = new Paint(1);
        this.fillColor = c.getResources().getColor(2131100814);
        this.strokeColor = c.getResources().getColor(2131100815);
        this.radius = c.getResources().getDimensionPixelOffset(2131167120);
        this.path = new android.graphics.Path();
    }

    @Override
    public final void draw(Canvas canvas) {
        // bounds stays null until the first onBoundsChange.
        if (this.bounds != null) {
            Path path = this.path;
            // The path is rebuilt on every draw so it follows the latest bounds and radius.
            path.reset();
            path.addRoundRect(this.bounds, this.radius, this.radius, Path.Direction.CCW);
            Paint paint = this.paint;
            paint.setColor(this.fillColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
            // Saving and restoring the canvas limits the clip to the diagonal, so the stroke stays
            // inside the rounded corners and later drawing is not clipped.
            canvas.save();
            canvas.clipPath(path);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.strokeColor);
            paint.setStrokeWidth(2f);
            canvas.drawLine(this.bounds.right, this.bounds.top, this.bounds.left, this.bounds.bottom, paint);
            canvas.restore();
        }
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because the corner areas outside the rounded rectangle are left
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The RectF is allocated on the first bounds change and reused afterwards.
        if (this.bounds == null) {
            this.bounds = new RectF();
        }
        this.bounds.set(rect);
        invalidateSelf();
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
