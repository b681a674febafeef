package com.welrovan.cropper.cropwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import edge.CropEdge;

/** The crop window over the image: the outside dimmed, a border, guidelines; a touch drags the nearest edge or, inside, the window. */
public class CropOverlayView extends View {
    /** 0 no guidelines, 1 while touched, 2 always. */
    public int guidelines = 1;
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public float targetAspectRatio = 1f;
    public boolean initialized;
    public Rect bitmapRect;

    private final Paint border = new Paint();
    private final Paint shade = new Paint();
    private CropEdge dragged;
    private boolean moving;
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        shade.setColor(0xB0000000);
    }

    /** The window starts as large as fits in the bitmap, at the target ratio when the ratio is fixed. */
    public void initCropWindow(Rect rect) {
        if (rect == null) return;
        float width = rect.width() * 0.9f;
        float height = rect.height() * 0.9f;
        if (fixAspectRatio) {
            if (width / height > targetAspectRatio) width = height * targetAspectRatio;
            else height = width / targetAspectRatio;
        }
        CropEdge.LEFT.coordinate = rect.exactCenterX() - width / 2;
        CropEdge.RIGHT.coordinate = rect.exactCenterX() + width / 2;
        CropEdge.TOP.coordinate = rect.exactCenterY() - height / 2;
        CropEdge.BOTTOM.coordinate = rect.exactCenterY() + height / 2;
        initialized = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmapRect == null) return;
        float l = CropEdge.LEFT.coordinate, t = CropEdge.TOP.coordinate, r = CropEdge.RIGHT.coordinate, b = CropEdge.BOTTOM.coordinate;
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, t, shade);
        canvas.drawRect(bitmapRect.left, b, bitmapRect.right, bitmapRect.bottom, shade);
        canvas.drawRect(bitmapRect.left, t, l, b, shade);
        canvas.drawRect(r, t, bitmapRect.right, b, shade);
        if (guidelines == 2 || (guidelines == 1 && (dragged != null || moving))) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(l + (r - l) * i / 3, t, l + (r - l) * i / 3, b, shade);
                canvas.drawLine(l, t + (b - t) * i / 3, r, t + (b - t) * i / 3, shade);
            }
        }
        canvas.drawRect(l, t, r, b, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmapRect == null || !isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = nearestEdge(x, y);
                moving = dragged == null && x > CropEdge.LEFT.coordinate && x < CropEdge.RIGHT.coordinate
                        && y > CropEdge.TOP.coordinate && y < CropEdge.BOTTOM.coordinate;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragEdge(dragged, dragged == CropEdge.LEFT || dragged == CropEdge.RIGHT ? x : y);
                } else if (moving) {
                    moveWindow(x - lastX, y - lastY);
                }
                break;
            default:
                dragged = null;
                moving = false;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private CropEdge nearestEdge(float x, float y) {
        float slop = 24 * getResources().getDisplayMetrics().density;
        boolean inY = y > CropEdge.TOP.coordinate - slop && y < CropEdge.BOTTOM.coordinate + slop;
        boolean inX = x > CropEdge.LEFT.coordinate - slop && x < CropEdge.RIGHT.coordinate + slop;
        if (inY && Math.abs(x - CropEdge.LEFT.coordinate) < slop) return CropEdge.LEFT;
        if (inY && Math.abs(x - CropEdge.RIGHT.coordinate) < slop) return CropEdge.RIGHT;
        if (inX && Math.abs(y - CropEdge.TOP.coordinate) < slop) return CropEdge.TOP;
        if (inX && Math.abs(y - CropEdge.BOTTOM.coordinate) < slop) return CropEdge.BOTTOM;
        return null;
    }

    private void dragEdge(CropEdge edge, float to) {
        float min = 40 * getResources().getDisplayMetrics().density;
        switch (edge) {
            case LEFT: edge.coordinate = Math.max(bitmapRect.left, Math.min(to, CropEdge.RIGHT.coordinate - min)); break;
            case RIGHT: edge.coordinate = Math.min(bitmapRect.right, Math.max(to, CropEdge.LEFT.coordinate + min)); break;
            case TOP: edge.coordinate = Math.max(bitmapRect.top, Math.min(to, CropEdge.BOTTOM.coordinate - min)); break;
            default: edge.coordinate = Math.min(bitmapRect.bottom, Math.max(to, CropEdge.TOP.coordinate + min)); break;
        }
        if (fixAspectRatio) {
            float width = CropEdge.RIGHT.coordinate - CropEdge.LEFT.coordinate;
            float height = CropEdge.BOTTOM.coordinate - CropEdge.TOP.coordinate;
            if (edge == CropEdge.LEFT || edge == CropEdge.RIGHT) {
                CropEdge.BOTTOM.coordinate = Math.min(bitmapRect.bottom, CropEdge.TOP.coordinate + width / targetAspectRatio);
            } else {
                CropEdge.RIGHT.coordinate = Math.min(bitmapRect.right, CropEdge.LEFT.coordinate + height * targetAspectRatio);
            }
        }
    }

    private void moveWindow(float dx, float dy) {
        dx = Math.max(bitmapRect.left - CropEdge.LEFT.coordinate, Math.min(dx, bitmapRect.right - CropEdge.RIGHT.coordinate));
        dy = Math.max(bitmapRect.top - CropEdge.TOP.coordinate, Math.min(dy, bitmapRect.bottom - CropEdge.BOTTOM.coordinate));
        CropEdge.LEFT.coordinate += dx;
        CropEdge.RIGHT.coordinate += dx;
        CropEdge.TOP.coordinate += dy;
        CropEdge.BOTTOM.coordinate += dy;
    }
}
