package palette;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Colors made from one seed color (the wallpaper's main color): palette holds its tones from
 * light to dark, colors the seed's hue at full, medium and low saturation in 4 tones each.
 */
public final class ColorScheme {
    public final ArrayList palette = new ArrayList();
    public final ArrayList colors = new ArrayList();

    public ColorScheme(int seed) {
        float[] hsv = new float[3];
        Color.colorToHSV(seed, hsv);
        for (int i = 0; i < 10; i++) {
            palette.add(Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f - i * 0.1f}));
        }
        float[] saturations = {1f, 0.6f, 0.3f};
        for (float s : saturations) {
            for (int i = 0; i < 4; i++) {
                colors.add(Color.HSVToColor(new float[]{hsv[0], hsv[1] * s, 1f - i * 0.2f}));
            }
        }
    }
}
