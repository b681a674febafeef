package frames;

/** A frame widget on the home screen: its widget id and the frame picture it shows. */
public final class FrameWidgetHolder {
    public final int widgetId;
    public final String framePath;

    public FrameWidgetHolder(int widgetId, String framePath) {
        this.widgetId = widgetId;
        this.framePath = framePath;
    }
}
