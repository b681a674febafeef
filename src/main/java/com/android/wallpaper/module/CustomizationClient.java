package com.android.wallpaper.module;

import android.content.Context;

import cache.ImageCache;
import provider.CustomizationProvider;

/** The app's access to its customization settings: the provider handle, a content resolver and the local preferences. */
public final class CustomizationClient {
    private static CustomizationClient instance;
    public final Object customizationProvider;
    public final Object contentResolver;
    public final Object prefsHolder;

    private CustomizationClient(Context context) {
        this.customizationProvider = new CustomizationProvider(context);
        this.contentResolver = context.getContentResolver();
        this.prefsHolder = new ImageCache(context);
    }

    public static synchronized CustomizationClient getInstance(Context context) {
        if (instance == null) {
            instance = new CustomizationClient(context.getApplicationContext());
        }
        return instance;
    }
}
