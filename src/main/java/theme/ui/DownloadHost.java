package theme.ui;

/** The screen whose wallpapers the download buttons of a FrameListAdapter fetch. */
public interface DownloadHost {
}
