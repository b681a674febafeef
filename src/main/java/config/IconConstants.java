package config;

/** Where the icon settings page loads its configuration lists (themed icons, ...) from. */
public final class IconConstants {
    public static final String requestUrl = "https://assets.example/launcher/";

    private IconConstants() {
    }
}
