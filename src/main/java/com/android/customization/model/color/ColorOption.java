package com.android.customization.model.color;

import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** One color choice of the color section: the overlay package for each overlay category. */
public abstract class ColorOption implements option.CustomizationOption {
    public String title;
    public final Map<String, String> packages;
    public final int index;

    protected ColorOption(String title, Map<String, String> packages, int index) {
        this.title = title;
        this.packages = packages;
        this.index = index;
    }

    /** The overlay packages as the JSON that goes into theme_customization_overlay_packages. */
    public JSONObject getJsonPackages(boolean withTimestamp) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : packages.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            if (withTimestamp) {
                json.put("_applied_timestamp", System.currentTimeMillis());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** True when every package of this option is the one the stored overlay setting names. */
    public boolean isActive(FlowerBehavior manager) {
        String stored = Settings.Secure.getString(manager.context.getContentResolver(), "theme_customization_overlay_packages");
        if (TextUtils.isEmpty(stored)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(stored);
            for (Map.Entry<String, String> entry : packages.entrySet()) {
                if (!TextUtils.equals(entry.getValue(), json.optString(entry.getKey(), null))) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    /** Where the colours come from, as color_cfg stores it: wallpaper colours unless a preset. */
    public String getSource() {
        return "home_wallpaper";
    }

    /** The palette style written with the option (theme_style); every option uses the default. */
    public String getStyle() {
        return "TONAL_SPOT";
    }
}
