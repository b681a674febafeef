package com.android.billingclient.api;

/**
 * Pairs two values: a context (a) with the settings provider it updates (b), or an owner (a) with
 * the value it wraps (b).
 */
public final class c_2 implements swatch.SwatchPalette {
    public final Object a;
    public final Object b;

    public c_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
