/*
 * Stores the themed-icon preview switch: it reads it from shared preferences and writes it both to
 * a content provider and to preferences. getInstance builds one shared instance with the content
 * resolver, a UriProvider and the module's image cache used as a ConnectivityState; it needs
 * LauncherPrimeUtil's module to be set first. The two switch methods cast the fields to these
 * types, so they expect an instance built by the first constructor. The Context constructor fills
 * the same fields with the application context, the image cache, the PrimeManager and the
 * WallpaperManager.
 */
package com.android.wallpaper.module;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.Executors;

import provider.UriProvider;
import state.ConnectivityState;

public final class ThemedIconPreviewStore {
    public static ThemedIconPreviewStore instance;
    // Each field holds a different dependency depending on which constructor was used.
    public final Object executorOrContext;
    public final Object resolverOrCache;
    public final Object uriOrWallpaperManager;
    public final Object prefsOrManager;

    public ThemedIconPreviewStore(ContentResolver contentResolver, UriProvider uriProvider, ConnectivityState prefsHolder) {
        this.executorOrContext = Executors.newSingleThreadExecutor();
        this.resolverOrCache = contentResolver;
        this.uriOrWallpaperManager = uriProvider;
        this.prefsOrManager = prefsHolder;
    }

    public static ThemedIconPreviewStore getInstance(Context context) {
        // Built on the first call and returned afterwards, always from the application context.
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            ContentResolver contentResolver = applicationContext.getContentResolver();
            applicationContext.getString(2131953751);
            UriProvider uriProvider = new UriProvider(applicationContext, 9);
            ConnectivityState prefsHolder = (ConnectivityState) LauncherPrimeUtil.getModuleInstance().getImageCache(applicationContext);
            instance = new ThemedIconPreviewStore(contentResolver, uriProvider, prefsHolder);
        }
        return instance;
    }

    public boolean isThemedIconPreviewEnabled() {
        // false when the preference was never written.
        return ((SharedPreferences) ((ConnectivityState) this.prefsOrManager).prefs).getBoolean("themepicker_themed_icon_enabled_preview", false);
    }

    public boolean updateThemedIconPreview(boolean enabled) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("boolean_value", Boolean.valueOf(enabled));
        Uri uri = ((UriProvider) this.uriOrWallpaperManager).getUri("icon_themed_preview");
        // The preference is updated only when the provider reports exactly one changed row;
        // otherwise the method returns false and leaves the preference as it was.
        if (((ContentResolver) this.resolverOrCache).update(uri, contentValues, null, null) != 1) {
            return false;
        }
        ((SharedPreferences) ((ConnectivityState) this.prefsOrManager).prefs).edit().putBoolean("themepicker_themed_icon_enabled_preview", enabled).apply();
        return true;
    }

    public ThemedIconPreviewStore(Context context) {
        this.executorOrContext = context.getApplicationContext();
        WallpaperModule moduleInstance = LauncherPrimeUtil.getModuleInstance();
        this.resolverOrCache = moduleInstance.getImageCache((Context) this.executorOrContext);
        this.prefsOrManager = ((BaseModule) moduleInstance).getPrimeManager();
        // "wallpaper" is the WALLPAPER_SERVICE name, so this is the system WallpaperManager.
        this.uriOrWallpaperManager = (WallpaperManager) context.getSystemService("wallpaper");
    }
}
