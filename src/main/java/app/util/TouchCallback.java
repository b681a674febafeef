package app.util;

/** Steps of a touch-driven view: ready, swiped away by a fraction, detached. */
public interface TouchCallback {
    void onReady();

    void onDismissed(float fraction);

    void onDetached();
}
