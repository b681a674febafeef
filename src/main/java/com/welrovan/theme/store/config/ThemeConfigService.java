package com.welrovan.theme.store.config;

/** Keeps the last theme-store configuration (JSON with a "themes" array) that was fetched. */
public final class ThemeConfigService {
    public static volatile String themesJson;

    public static String getThemesJson() {
        return themesJson;
    }

    /** Job id reserved for refreshing this configuration in the background. */
    public static final int JOB_ID = 1001;
}
