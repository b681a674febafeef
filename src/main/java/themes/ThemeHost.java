package themes;

/** The application as host of the theme and wallpaper screens (LauncherApplication). */
public interface ThemeHost {
}
