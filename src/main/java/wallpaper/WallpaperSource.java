package wallpaper;

/** The one listener WallpaperHolder keeps for the wallpaper's source; nothing calls its members. */
public interface WallpaperSource {
}
