/*
 * Per-thread holder whose kind chooses the value: kind 0 gives each thread a double[3], and any
 * other kind gives a Paint. For kind 1, get resets that Paint to fixed defaults before every
 * return, so callers start from a known state.
 */
package app.graphics;

import android.graphics.Paint;

public final class PaintThreadLocal extends ThreadLocal {
    public final int kind;

    public PaintThreadLocal(int kind) {
        this.kind = kind;
    }

    /**
     * Works only when the stored value is a Paint; for kind 0 the cast fails.
     */
    public Paint getResetPaint() {
        Paint paint = (Paint) super.get();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(-1);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(null);
        return paint;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0: {
                return new double[3];
            }
            default: {
                return new Paint();
            }
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            default: {
                return super.get();
            }
            case 1:
        }
        return getResetPaint();
    }
}
