package androidx.window.area;

/** Window areas of this device (stands in for androidx.window's): there is none to present on. */
public final class WindowAreaControllerImpl {
    private WindowAreaControllerImpl() {
    }

    /** Ends a presentation request at once, as no window area is available. */
    public static void b(WindowAreaPresentationSessionCallback callback) {
        callback.onSessionEnded(new IllegalStateException("There is no window area available to present on"));
    }
}
