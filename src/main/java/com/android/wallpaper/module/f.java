package com.android.wallpaper.module;

import android.content.Context;

import app.launcher.GridUriProvider;

/** Pairs a context (a) with the settings provider (b) whose entries it updates. */
public final class f {
    public final Object a;
    public final Object b;

    public f(Context context, int mode) {
        this.a = context;
        this.b = new GridUriProvider(context);
    }
}
