/*
 * ThreadLocal whose initial value is a new three-element double array, so each thread calling
 * get() receives its own array.
 */
package com.welrovan.os14.launcher.icon;

import androidx.annotation.Nullable;

final class AdaptiveIconUtil$labCacheB extends ThreadLocal {

    @Override
    @Nullable
    public final Object initialValue() {
        return new double[3];
    }

    public AdaptiveIconUtil$labCacheB() {
    }
}
