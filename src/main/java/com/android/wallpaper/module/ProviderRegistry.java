package com.android.wallpaper.module;

import android.content.Context;
import android.content.pm.ProviderInfo;

import shared.ColorUriProvider;

/**
 * The launcher's customization provider (authority "<package>.grid_control") as resolved once per
 * process; uriProvider stays null when no such provider is installed.
 */
public final class ProviderRegistry {
    private static ProviderRegistry instance;
    public final ColorUriProvider uriProvider;

    private ProviderRegistry(ColorUriProvider uriProvider) {
        this.uriProvider = uriProvider;
    }

    public static synchronized ProviderRegistry get(Context context) {
        if (instance == null) {
            ProviderInfo info = context.getPackageManager().resolveContentProvider(context.getPackageName() + ".grid_control", 0);
            instance = new ProviderRegistry(info == null ? null : new ColorUriProvider(info.authority));
        }
        return instance;
    }
}
