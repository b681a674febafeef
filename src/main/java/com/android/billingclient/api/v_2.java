package com.android.billingclient.api;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.util.HashMap;

import app.launcher.GridUriProvider;

/**
 * Holder chosen by mode a: 8 pairs a context (b) with the settings provider it updates (c), 3 keeps
 * resolved intents by Uri (c is a HashMap), 1 and 9 carry an owner (b) and a callback (c). The shared
 * instance from c() measures the screen.
 */
public final class v_2 {
    private static v_2 screen;
    public final int a;
    public final Object b;
    public final Object c;

    public v_2(int mode, Object owner, Object value) {
        this.a = mode;
        this.b = owner;
        this.c = value;
    }

    public v_2(Context context, int mode) {
        this(mode, context, mode == 8 ? new GridUriProvider(context) : new HashMap());
    }

    public static synchronized v_2 c() {
        if (screen == null) {
            screen = new v_2(0, null, null);
        }
        return screen;
    }

    /** The full size of the display in pixels, system bars included. */
    public Point i(Display display) {
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    /** Height over width of the default display. */
    public float g(Context context) {
        Point size = i(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        return (float) size.y / size.x;
    }
}
