package com.android.customization.model.color;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.android.wallpaper.module.ProviderRegistry;
import com.android.wallpaper.util.WallpaperColorWrap;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import shared.ColorUriProvider;

/**
 * The colour manager: lists the colour options (presets and the wallpaper's colours) and reads the
 * applied colour settings (color_cfg, or color_cfg_preview while previewing) from the provider.
 */
public final class FlowerBehavior {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final String SYSTEM_PALETTE = "android.theme.customization.system_palette";
    public static final String ACCENT_COLOR = "android.theme.customization.accent_color";
    public static final HashSet<String> OVERLAY_KEYS = new HashSet<>(Arrays.asList(SYSTEM_PALETTE, ACCENT_COLOR));
    static final int[] PRESET_COLORS = {0xFF1B6EF3, 0xFF3C8A47, 0xFF9A4BD6, 0xFFD3443C};
    public static FlowerBehavior instance;

    public final Context context;
    public final ContentResolver contentResolver;
    /** The parsed entries of the applied settings (ColorSetting), cleared when new colours are written. */
    public final ArrayList settings = new ArrayList();
    public boolean isPreview;

    public FlowerBehavior(Context context, ContentResolver contentResolver) {
        this.context = context;
        this.contentResolver = contentResolver;
    }

    public static synchronized FlowerBehavior getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FlowerBehavior(app, app.getContentResolver());
        }
        return instance;
    }

    /** The stored settings JSON, or null when the provider or the value is missing. */
    public String readSettings() {
        ColorUriProvider provider = ProviderRegistry.get(context).uriProvider;
        if (provider == null) {
            return null;
        }
        try (Cursor cursor = contentResolver.query(provider.uriFor(isPreview ? "color_cfg_preview" : "color_cfg"), null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void parseSettings(String json) {
        settings.clear();
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                settings.add(new ColorSetting(array.getJSONObject(i).optString("android.theme.customization.color_source", "home_wallpaper")));
            }
        } catch (JSONException e) {
            settings.clear();
        }
    }

    /** Builds the options off the main thread and hands them to listener on the main thread. */
    public void fetchOptions(ColorOptionsListener listener, WallpaperColorWrap colors) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.submit(() -> {
            ArrayList options = new ArrayList();
            // The first preset is the colour section's default option.
            for (int i = 1; i < PRESET_COLORS.length; i++) {
                options.add(new ColorPresetOption(hex(PRESET_COLORS[i]), packagesFor(PRESET_COLORS[i]), i));
            }
            if (colors != null) {
                int index = 0;
                for (int color : new int[]{colors.primaryColor, colors.secondaryColor, colors.tertiaryColor}) {
                    if (color != 0) {
                        options.add(new ColorGroupOption(hex(color), packagesFor(color), index++));
                    }
                }
            }
            main.post(() -> listener.onOptionsLoaded(options));
        });
    }

    static String hex(int color) {
        return String.format("%06X", color & 0xFFFFFF);
    }

    static Map<String, String> packagesFor(int color) {
        Map<String, String> packages = new HashMap<>();
        packages.put(SYSTEM_PALETTE, hex(color));
        packages.put(ACCENT_COLOR, hex(color));
        return packages;
    }
}
