package holders;

/** Receives a screenshot taken on another thread: target is the bitmap, ready is set once it is there. */
public final class ScreenshotHolder {
    public final int kind;
    public boolean ready;
    public Object target;

    public ScreenshotHolder(int kind, boolean ready) {
        this.kind = kind;
        this.ready = ready;
    }
}
