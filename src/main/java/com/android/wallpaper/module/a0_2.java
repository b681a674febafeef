package com.android.wallpaper.module;

import android.content.Context;
import android.content.pm.ProviderInfo;

import http.AppHelper;

/** The launcher's grid_control provider as the pickers see it: c is null when it can't be read. */
public final class a0_2 {
    private static a0_2 instance;
    public final ProviderInfo c;

    private a0_2(ProviderInfo provider) {
        this.c = provider;
    }

    public static synchronized a0_2 a(Context context) {
        if (instance == null) {
            instance = new a0_2((ProviderInfo) new AppHelper(context.getApplicationContext(), 9).secondary);
        }
        return instance;
    }

    /** Whether the provider is there. */
    public boolean b() {
        return c != null;
    }
}
