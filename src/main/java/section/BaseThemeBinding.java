package section;

/** Colours of a wallpaper preview before its image is loaded: the wallpaper's colours, if known, and the placeholder colour. */
public class BaseThemeBinding {
    public final Object colors;
    public final Integer placeholderColor;

    public BaseThemeBinding(Object colors, Integer placeholderColor) {
        this.colors = colors;
        this.placeholderColor = placeholderColor;
    }
}
