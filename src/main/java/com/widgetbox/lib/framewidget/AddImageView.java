package com.widgetbox.lib.framewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatImageView;

/** A photo slot of a frame widget: until its picture is loaded it draws a plus sign asking for one. */
public class AddImageView extends AppCompatImageView {
    public boolean loaded;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddImageView(Context context) {
        super(context);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(4f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loaded) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float arm = Math.min(cx, cy) / 3f;
            canvas.drawLine(cx - arm, cy, cx + arm, cy, paint);
            canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
        }
    }
}
