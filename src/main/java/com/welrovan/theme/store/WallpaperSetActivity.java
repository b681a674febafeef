package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one store wallpaper and sets it. `ready` is set once the preview is loaded; `rewarded`
 * once a rewarded ad has unlocked it.
 */
public class WallpaperSetActivity extends AppCompatActivity {
    public boolean ready;
    public boolean rewarded;

    /** Opens the set screen for a wallpaper of the detail pager (its image under the "wallpaper_data" extra). */
    public static void start(android.content.Context context, theme.model.WallpaperItem item) {
        android.content.Intent intent = new android.content.Intent(context, WallpaperSetActivity.class);
        intent.putExtra("wallpaper_data", new model.WallpaperItem2(item.fileName, item.url));
        context.startActivity(intent);
    }
}
