package widgetcolor;

/** Colour presets of the compose widgets: each is {background, text}; a widget's saved colour picks the preset starting with it. */
public final class WidgetColorPresets {
    public static final int[][] presets = {
            {0xFFFFFFFF, 0xFF000000},
            {0xFF000000, 0xFFFFFFFF},
            {0xFF2196F3, 0xFFFFFFFF},
            {0xFFFF9800, 0xFFFFFFFF},
    };

    private WidgetColorPresets() {
    }
}
