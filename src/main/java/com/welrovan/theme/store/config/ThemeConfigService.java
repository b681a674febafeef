package com.welrovan.theme.store.config;

/** Keeps the last theme-store configuration (JSON with a "themes" array) that was fetched. */
public final class ThemeConfigService {
    public static volatile String themesJson;

    public static String getThemesJson() {
        return themesJson;
    }
}
