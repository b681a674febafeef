package settings;

import android.os.Build;

/** Wallpaper settings of the theme store. */
public final class ThemeSettings {
    private ThemeSettings() {
    }

    /** Home and lock screen can take separate wallpapers (API 24+), so the user chooses where to set one. */
    public static boolean isChooserEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** View.postOnAnimation is there (API 16+). */
    public static final boolean supportsPostOnAnimation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
}
