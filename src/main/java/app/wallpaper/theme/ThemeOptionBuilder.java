package app.wallpaper.theme;

import java.util.HashMap;

import theme.ThemeBuilder;

/** Collects the overlay packages, id and title of a custom theme being made. */
public class ThemeOptionBuilder {
    public final HashMap<String, String> options = new HashMap<>();
    public String themeId;
    public String title;

    public void put(String category, String packageName) {
        options.put(category, packageName);
    }

    public ThemeOption build() {
        ThemeBuilder preview = new ThemeBuilder();
        options.forEach(preview::addOverlayPackage);
        return new ThemeOption(themeId, title, new HashMap(options), preview);
    }
}
