package com.welrovan.theme.store.config;

import android.content.Context;
import android.content.Intent;

import com.lib.request.Request;
import com.welrovan.os14.launcher.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Fetches the theme store's config (JSON with a "themes" array) from its server into configFile,
 * then tells the app's theme screens (ACTION, this package only) that it is there.
 */
public final class ThemeConfigService {
    /** Job id reserved for refreshing this configuration in the background. */
    public static final int JOB_ID = 1001;
    public static final String ACTION = "com.welrovan.theme_THEME_ONLINE_ACTION";
    public static final String CONFIG_URL = "https://theme-config.example/theme_config.json";
    public static String configFile = FileUtil.getBasePath() + "/theme_config.json";

    private ThemeConfigService() {
    }

    /** The last fetched config, or null when none was fetched yet. */
    public static String getThemesJson() {
        try {
            return new String(Files.readAllBytes(new File(configFile).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void start(Context context) {
        Context app = context.getApplicationContext();
        new File(configFile).getParentFile().mkdirs();
        Request.download(app, CONFIG_URL, new File(configFile), () -> {
            Intent intent = new Intent(ACTION);
            intent.setPackage(app.getPackageName());
            app.sendBroadcast(intent);
        });
    }
}
