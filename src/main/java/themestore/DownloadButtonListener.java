package themestore;

/** The screen that owns a theme download button and handles its clicks. */
public interface DownloadButtonListener {
}
