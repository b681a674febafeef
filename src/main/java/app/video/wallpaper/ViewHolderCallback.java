package app.video.wallpaper;

/** A video-wallpaper view holder that redraws its item when asked. */
public interface ViewHolderCallback {
    void update();
}
