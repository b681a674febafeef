package com.tortadex.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker: saturation/value square, hue bar on the right and, when alphaSliderEnabled,
 * an alpha bar below. Dragging in a part changes the colour and tells the listener.
 */
public class ColorPickerView extends View {
    public boolean alphaSliderEnabled;
    public Shader alphaShader;
    public Rect alphaRect;
    public Bitmap alphaPattern;
    public ColorPickerListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect svRect = new Rect();
    private final Rect hueRect = new Rect();
    private float hue = 360f;
    private float sat;
    private float val = 1f;
    private int alpha = 255;
    private Rect touched;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return Color.HSVToColor(alpha, new float[]{hue, sat, val});
    }

    public void setColor(int color, boolean callback) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        if (callback && listener != null) {
            listener.onColorChanged(getColor());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int bar = Math.max(1, w / 10);
        int bottom = alphaSliderEnabled ? h - bar - bar / 2 : h;
        svRect.set(0, 0, w - bar - bar / 2, bottom);
        hueRect.set(w - bar, 0, w, bottom);
        alphaRect = alphaSliderEnabled ? new Rect(0, h - bar, w, h) : null;
        alphaShader = null;
        alphaPattern = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new ComposeShader(
                new LinearGradient(svRect.left, 0, svRect.right, 0, Color.WHITE,
                        Color.HSVToColor(new float[]{hue, 1f, 1f}), Shader.TileMode.CLAMP),
                new LinearGradient(0, svRect.top, 0, svRect.bottom, Color.WHITE, Color.BLACK,
                        Shader.TileMode.CLAMP), PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(svRect, paint);
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) {
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        if (alphaSliderEnabled && alphaRect != null) {
            if (alphaPattern == null) {
                alphaPattern = Bitmap.createBitmap(new int[]{Color.LTGRAY, Color.WHITE, Color.WHITE,
                        Color.LTGRAY}, 2, 2, Bitmap.Config.ARGB_8888);
            }
            paint.setShader(new BitmapShader(alphaPattern, Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT));
            canvas.drawRect(alphaRect, paint);
            int opaque = Color.HSVToColor(new float[]{hue, sat, val});
            alphaShader = new LinearGradient(alphaRect.left, 0, alphaRect.right, 0,
                    opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP);
            paint.setShader(alphaShader);
            canvas.drawRect(alphaRect, paint);
        }
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touched = svRect.contains(x, y) ? svRect : hueRect.contains(x, y) ? hueRect
                    : alphaRect != null && alphaRect.contains(x, y) ? alphaRect : null;
        }
        if (touched == null) {
            return false;
        }
        float fx = clamp((x - touched.left) / (float) Math.max(1, touched.width()));
        float fy = clamp((y - touched.top) / (float) Math.max(1, touched.height()));
        if (touched == svRect) {
            sat = fx;
            val = 1f - fy;
        } else if (touched == hueRect) {
            hue = 360f - fy * 360f;
        } else {
            alpha = (int) (fx * 255);
        }
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        invalidate();
        return true;
    }

    private static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }
}
