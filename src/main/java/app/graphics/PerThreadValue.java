/*
 * Per-thread holder whose kind picks the value: 0 a double[3], 1 a Matrix, 2 a strict UTC date
 * formatter, and anything else a Random. No thread ever shares these mutable, non-thread-safe
 * objects with another.
 */
package app.graphics;

import android.graphics.Matrix;

import okhttp3.internal.Util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class PerThreadValue extends ThreadLocal {
    public final int kind;

    public PerThreadValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0: {
                return new double[3];
            }
            default: {
                return new Random();
            }
            case 1: {
                return new Matrix();
            }
            case 2:
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // Non-lenient parsing rejects out-of-range fields instead of rolling them into the next
        // unit.
        dateFormat.setLenient(false);
        dateFormat.setTimeZone(Util.UTC);
        return dateFormat;
    }
}
