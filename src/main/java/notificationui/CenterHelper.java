package notificationui;

/** Mode-keyed helper the notification center creates while it is built. */
public final class CenterHelper {
    public final int mode;

    public CenterHelper(int mode) {
        this.mode = mode;
    }
}
