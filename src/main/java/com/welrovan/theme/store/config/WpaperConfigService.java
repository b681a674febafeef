package com.welrovan.theme.store.config;

import android.content.Context;
import android.content.Intent;

import com.lib.request.Request;

import java.io.File;

import util.CacheDirs;

/**
 * Fetches the wallpaper store's config from its server into CacheDirs.configFile, then tells the
 * app's wallpaper screens (WALLPAPER_ONLINE_ACTION, this package only) that it is there.
 */
public final class WpaperConfigService {
    public static final int JOB_ID = 1002;
    public static final String ACTION = "com.welrovan.theme_WALLPAPER_ONLINE_ACTION";
    public static final String CONFIG_URL = "https://wallpaper-config.example/wallpaper_config.json";

    private WpaperConfigService() {
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        Request.download(app, CONFIG_URL, new File(CacheDirs.configFile), () -> {
            Intent intent = new Intent(ACTION);
            intent.setPackage(app.getPackageName());
            app.sendBroadcast(intent);
        });
    }
}
