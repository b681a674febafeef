package com.welrovan.os14.launcher.bitmapUtils;

import android.graphics.Matrix;

/**
 * Gives each thread its own Matrix for icon drawing.
 */
public final class ThreadLocalMatrix extends ThreadLocal<Matrix> {

    @Override
    protected Matrix initialValue() {
        return new Matrix();
    }
}
