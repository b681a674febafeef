package controls;

/** Told when a slider changes the scale or the alpha. */
public interface ValueChangeListener {
    void onScaleChanged(float scale);

    void onAlphaChanged(float alpha);
}
