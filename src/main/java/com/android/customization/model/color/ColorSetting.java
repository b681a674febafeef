package com.android.customization.model.color;

/** One applied colour entry of color_cfg: where the colour came from ("preset", "home_wallpaper"). */
public final class ColorSetting {
    public final String source;

    public ColorSetting(String source) {
        this.source = source;
    }
}
