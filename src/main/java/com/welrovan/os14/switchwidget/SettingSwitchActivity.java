package com.welrovan.os14.switchwidget;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Settings of one switch widget, named by the "WidgetId" extra; without one there is nothing to set. */
public class SettingSwitchActivity extends AppCompatActivity {
    public int widgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra("WidgetId", -1);
        if (widgetId < 0) {
            finish();
        }
    }
}
