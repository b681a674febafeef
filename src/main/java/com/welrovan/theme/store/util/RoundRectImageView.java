package com.welrovan.theme.store.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView clipped to a rectangle with corners of roundPx; the clip is rebuilt after layoutChanged is set. */
public class RoundRectImageView extends ImageView {
    public int roundPx;
    public boolean layoutChanged = true;
    private final Path clipPath = new Path();

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layoutChanged) {
            clipPath.reset();
            clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundPx, roundPx, Path.Direction.CW);
            layoutChanged = false;
        }
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
