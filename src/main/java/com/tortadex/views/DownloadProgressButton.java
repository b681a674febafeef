package com.tortadex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A download button: fills with progress (0-100) and shows currentText, or completeText when done. */
public class DownloadProgressButton extends View {
    public String currentText = "";
    public String completeText = "";
    public int progress;
    /** Animated values set by ProgressUpdateListener and ViewAnimationListener (mode 0), by index. */
    public final float[] primaryAnimValues = new float[3];
    public final float[] secondaryAnimValues = new float[3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFF2196F3);
        canvas.drawRect(0, 0, getWidth() * Math.min(progress, 100) / 100f, getHeight(), paint);
        paint.setColor(progress > 0 && progress < 100 ? Color.DKGRAY : Color.BLACK);
        String text = progress >= 100 ? completeText : currentText;
        canvas.drawText(text == null ? "" : text, getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /** Shows text and progress (0-100) and redraws. */
    public void showProgress(String text, int progress) {
        currentText = text;
        this.progress = progress;
        invalidate();
    }

    /** 0 idle, 1 downloading, 2 downloaded (shows completeText), 3 full image shown. */
    public void setState(int state) {
        if (state == 0) {
            progress = 0;
        } else if (state == 2) {
            progress = 100;
        }
        invalidate();
    }
}
