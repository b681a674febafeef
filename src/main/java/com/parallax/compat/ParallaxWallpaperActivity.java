package com.parallax.compat;

import androidx.appcompat.app.AppCompatActivity;

/** The parallax wallpaper screen; mode is how the chosen wallpaper moves (0 still, 1 with the device tilt). */
public class ParallaxWallpaperActivity extends AppCompatActivity {
    public static int mode;
}
