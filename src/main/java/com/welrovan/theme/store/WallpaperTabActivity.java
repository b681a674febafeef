package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Wallpaper store page under a tab strip. */
public class WallpaperTabActivity extends AppCompatActivity {
    public ThemeTab themeTab;

    public void selectTab(int index) {
        if (themeTab != null) {
            themeTab.selectTab(index);
        }
    }
}
