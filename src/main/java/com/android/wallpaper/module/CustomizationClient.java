package com.android.wallpaper.module;

import android.content.Context;

import provider.CustomizationProvider;

/** The app's access to its customization settings: the provider handle and a content resolver. */
public final class CustomizationClient {
    private static CustomizationClient instance;
    public final Object customizationProvider;
    public final Object contentResolver;

    private CustomizationClient(Context context) {
        this.customizationProvider = new CustomizationProvider(context);
        this.contentResolver = context.getContentResolver();
    }

    public static synchronized CustomizationClient getInstance(Context context) {
        if (instance == null) {
            instance = new CustomizationClient(context.getApplicationContext());
        }
        return instance;
    }
}
