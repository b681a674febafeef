package app.rgblight;

/**
 * Holds an icon resource and a color-mode value for one option in ColorAdapter.
 */
public final class ColorOption {
    public final int iconRes;
    public final int value;

    public ColorOption(int iconRes, int value) {
        this.iconRes = iconRes;
        this.value = value;
    }
}
