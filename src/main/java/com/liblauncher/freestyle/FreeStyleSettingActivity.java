package com.liblauncher.freestyle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings of one free-style widget (appWidgetId): icon size and spacing scales, columns and rows,
 * saved in the "free_style_widget" preferences under keys suffixed with the widget id.
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    public int appWidgetId;
    public int iconSize;
    public float sizeScale = 1f;
    public float spacingScale = 1f;
    public TextView sizeScaleText;
    public TextView spacingScaleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        appWidgetId = intent.getIntExtra("appWidgetId", 0);
        iconSize = intent.getIntExtra("extra_desktop_icon_size", 0);
        sizeScaleText = new TextView(this);
        spacingScaleText = new TextView(this);
        sizeScale = prefs().getFloat("size_scale_" + appWidgetId, 1f);
        spacingScale = prefs().getFloat("spacing_scale_" + appWidgetId, 1f);
    }

    public void applySizeScale() {
        prefs().edit().putFloat("size_scale_" + appWidgetId, sizeScale).apply();
    }

    public void applySpacingScale() {
        prefs().edit().putFloat("spacing_scale_" + appWidgetId, spacingScale).apply();
    }

    public void setColumnCount(int count) {
        prefs().edit().putInt("column_count_" + appWidgetId, count).apply();
    }

    public void setRowCount(int count) {
        prefs().edit().putInt("row_count_" + appWidgetId, count).apply();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("free_style_widget", MODE_PRIVATE);
    }
}
