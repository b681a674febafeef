package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import themestore.DownloadButtonListener;

/**
 * The download button of a theme: state 0 idle, 1 downloading (draws the progress in percent),
 * 2 downloaded. A click goes to the listener.
 */
public class DownLoadButton extends View {
    public DownloadButtonListener listener;
    public int state;
    public int progress;
    public long fileSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        setOnClickListener(new app.actions.DispatchClickListener(this, 10));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        paint.setColor(Color.rgb(0, 122, 255));
        if (state == 1) {
            canvas.drawRect(0, 0, w * progress / 100f, h, paint);
        } else {
            canvas.drawRect(0, 0, w, h, paint);
        }
        paint.setColor(state == 1 ? Color.BLACK : Color.WHITE);
        String text = state == 1 ? progress + "%" : state == 2 ? "\u2713" : "\u2193";
        canvas.drawText(text, w / 2f, h / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
