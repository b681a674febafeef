package androidx.window.area;

/** Told about a presentation session on a window area (stands in for androidx.window's, which Maven Central does not serve). */
public interface WindowAreaPresentationSessionCallback {
    void onSessionEnded(Throwable t);
}
