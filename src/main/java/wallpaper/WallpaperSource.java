package wallpaper;

/** The one listener WallpaperHolder keeps for the wallpaper's source; the first commit calls none of its members. */
public interface WallpaperSource {
}
