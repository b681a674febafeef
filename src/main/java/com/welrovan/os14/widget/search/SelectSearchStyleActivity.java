package com.welrovan.os14.widget.search;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Chooses the style of a search widget; opened for the widget id in its intent. */
public class SelectSearchStyleActivity extends AppCompatActivity {
    public int appWidgetId;
    public boolean isDropWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        isDropWidget = getIntent().getBooleanExtra("is_drop_widget", false);
    }
}
