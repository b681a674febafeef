package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Theme and wallpaper search of the store. */
public class ThemeSearchMainActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1001;
    public static int searchMode;
}
