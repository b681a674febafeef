// Stand-in for the API 36 platform class that Robolectric 4.18.1's ShadowWallpaperManager names in its
// method signatures and that SDK 35's android-all lacks; without it WallpaperManager can't load in tests.
package android.app.wallpaper;

public final class WallpaperDescription {
}
