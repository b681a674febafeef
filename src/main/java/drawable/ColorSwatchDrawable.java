package drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A round swatch of one colour with a thin grey ring, sized 32dp. */
public class ColorSwatchDrawable extends Drawable {
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRing = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;

    public ColorSwatchDrawable(Resources res, int color) {
        mFill.setColor(color);
        mRing.setStyle(Paint.Style.STROKE);
        mRing.setColor(0xff9e9e9e);
        mRing.setStrokeWidth(res.getDisplayMetrics().density);
        mSize = Math.round(32 * res.getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        float r = Math.min(getBounds().width(), getBounds().height()) / 2f;
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), r - mRing.getStrokeWidth(), mFill);
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), r - mRing.getStrokeWidth(), mRing);
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mFill.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mFill.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
