package livewallpaper;

/** A panel listing live wallpapers; it reloads them when the set of live wallpaper items changes. */
public interface LiveWallpaperPanel {
    void refreshItems();
}
