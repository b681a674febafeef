package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one store wallpaper and sets it. `ready` is set once the preview is loaded; `rewarded`
 * once a rewarded ad has unlocked it.
 */
public class WallpaperSetActivity extends AppCompatActivity {
    public boolean ready;
    public boolean rewarded;
}
