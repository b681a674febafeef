package theme;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/** Collects a theme's parts read from overlay packages: color, fonts, icon shape, icons. */
public class ThemeBuilder {
    public int accentColor;
    public Typeface headlineFont;
    public Typeface bodyFont;
    public String shapePath;
    public int cornerRadius;
    public final ArrayList<ShapeAppIcon> appIcons = new ArrayList<>();
    public final ArrayList<Drawable> icons = new ArrayList<>();
    public final HashMap<String, String> overlayPackages = new HashMap<>();

    /** Records targetPackage as the overlay of category (null for the package's own category). */
    public void addOverlayPackage(String category, String targetPackage) {
        overlayPackages.put(category, targetPackage);
    }
}
