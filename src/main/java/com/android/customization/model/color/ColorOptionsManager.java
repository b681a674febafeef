package com.android.customization.model.color;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;

/** Keeps the color options it has built; they are dropped when the system's overlay setting changes. */
public final class ColorOptionsManager implements common.IconDecorSaveListener {
    public final ArrayList cachedOptions = new ArrayList();

    public ColorOptionsManager(Context context) {
        this.context = context;
        context.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor("theme_customization_overlay_packages"), false, new SettingsObserver(this));
    }

    public final Context context;
}
