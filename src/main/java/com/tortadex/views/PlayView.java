package com.tortadex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** The play button: state 1 while playing, with a ring showing progress out of maxProgress. */
public class PlayView extends View {
    public int state;
    public int progress;
    public int maxProgress = 1000;
    public int totalTime;
    public int remainTime;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public PlayView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - 6f;
        ring.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        canvas.drawArc(ring, -90f, maxProgress == 0 ? 0f : 360f * progress / maxProgress, false, paint);
    }
}
