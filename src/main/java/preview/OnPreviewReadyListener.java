package preview;

/** Told when a wallpaper preview surface is ready to show its wallpaper. */
public interface OnPreviewReadyListener {
    void onPreviewReady();
}
