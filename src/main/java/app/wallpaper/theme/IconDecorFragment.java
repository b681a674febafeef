package app.wallpaper.theme;

import com.android.customization.model.color.ColorOption;

import java.util.ArrayList;
import java.util.HashMap;

/** An option of the custom theme made of several overlays, one per category (an icon pack, a shape). */
public final class IconDecorFragment extends ColorOption {
    public final HashMap<String, String> overlays;
    public final ArrayList icons = new ArrayList();

    public IconDecorFragment() {
        this(new HashMap<>());
    }

    private IconDecorFragment(HashMap<String, String> overlays) {
        super(null, overlays, 0);
        this.overlays = overlays;
    }

    public void addOverlay(String category, String packageName) {
        overlays.put(category, packageName);
    }
}
