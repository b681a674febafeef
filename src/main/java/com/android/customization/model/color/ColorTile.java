package com.android.customization.model.color;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import common.IconDecorSaveListener;
import style.ColorStyle;

/** A colour option drawn as a tile of swatches: its overlay packages, palette style and place in the list. */
public abstract class ColorTile implements option.CustomizationOption {
    public final String title;
    public final HashMap overlayPackages;
    public final boolean isDefault;
    public final ColorStyle style;
    public final int index;
    public final int[] mPreviewColorIds = {R.id.color_preview_0, R.id.color_preview_1, R.id.color_preview_2, R.id.color_preview_3};

    protected ColorTile(String title, HashMap overlayPackages, boolean isDefault, ColorStyle style, int index) {
        this.title = title;
        this.overlayPackages = overlayPackages;
        this.isDefault = isDefault;
        this.style = style;
        this.index = index;
    }

    public abstract String getSource();

    public abstract int getLayoutResId();

    public abstract void bindThumbnailTile(View view);

    @Override
    public String getTitle() {
        return title;
    }

    public CharSequence getContentDescription(Context context) {
        return TextUtils.isEmpty(title) ? context.getString(R.string.color_option_description, index) : title;
    }

    /** True when every overlay package of this tile is the one the stored overlay setting names. */
    public boolean isActive(IconDecorSaveListener manager) {
        Context context = ((ColorOptionsManager) manager).context;
        String stored = Settings.Secure.getString(context.getContentResolver(), "theme_customization_overlay_packages");
        if (TextUtils.isEmpty(stored)) {
            return isDefault;
        }
        try {
            JSONObject json = new JSONObject(stored);
            for (Object o : overlayPackages.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (!TextUtils.equals((String) entry.getValue(), json.optString((String) entry.getKey(), null))) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
