package app.wallpaper.theme;

import android.graphics.Typeface;

import com.android.customization.model.color.ColorOption;

import java.util.Collections;

/** A font option of the custom theme: its overlay package and headline and body fonts. */
public final class FontOption extends ColorOption {
    public final Typeface headline;
    public final Typeface body;

    public FontOption(String packageName, String title, Typeface headline, Typeface body) {
        super(title, Collections.singletonMap("android.theme.customization.font", packageName), 0);
        this.headline = headline;
        this.body = body;
    }
}
