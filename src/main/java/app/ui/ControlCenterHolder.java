package app.ui;

/** Owner of the control center's overlay-permission dialog: holds the panel it was opened from. */
public final class ControlCenterHolder {
    public final Object panel;

    public ControlCenterHolder(Object panel) {
        this.panel = panel;
    }
}
