package theme.ui;

/** The screen a tapped wallpaper preview opens or downloads for. */
public interface PreviewClickListener {
}
