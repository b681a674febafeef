package indicator;

/** How a loading indicator is drawn: its color. */
public final class IndicatorConfig {
    public final int color;

    public IndicatorConfig(int color) {
        this.color = color;
    }
}
