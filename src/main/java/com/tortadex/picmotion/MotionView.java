package com.tortadex.picmotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.View;

/** Draws the picture slowly zooming in over each motion cycle, while playing. */
public class MotionView extends View {
    public final MotionRenderer renderer = new MotionRenderer();
    public Bitmap bitmap;
    public boolean playing;
    private final Matrix matrix = new Matrix();

    public MotionView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        if (playing) {
            renderer.update(SystemClock.uptimeMillis());
        }
        float fit = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float zoom = fit * (1f + 0.2f * renderer.config.position);
        matrix.setScale(zoom, zoom);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * zoom) / 2f, (getHeight() - bitmap.getHeight() * zoom) / 2f);
        canvas.drawBitmap(bitmap, matrix, null);
        if (playing) {
            postInvalidateOnAnimation();
        }
    }
}
