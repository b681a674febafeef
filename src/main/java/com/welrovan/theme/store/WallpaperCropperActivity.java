package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Crops a picked image to the wallpaper size; applyDirectly sets it without asking. */
public class WallpaperCropperActivity extends AppCompatActivity {
    public boolean applyDirectly;
}
