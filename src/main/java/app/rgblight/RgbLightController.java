package app.rgblight;

/** Turns the RGB light preview on or off; refresh restarts its breathing from the first colors. */
public class RgbLightController {
    public boolean enabled;
    public final BreathLightRenderer renderer;

    public RgbLightController(BreathLightRenderer renderer) {
        this.renderer = renderer;
    }

    public void refresh() {
        renderer.colorIndex = 0;
        renderer.startTime = 0L;
    }
}
