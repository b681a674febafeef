package com.welrovan.os14.launcher;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the launcher's own settings-style screens. */
public class BaseThemeActivity extends AppCompatActivity {
}
