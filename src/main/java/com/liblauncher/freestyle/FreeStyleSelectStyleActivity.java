package com.liblauncher.freestyle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Lets the user pick the style of a free-style widget; selectedStyle is the last style picked. */
public class FreeStyleSelectStyleActivity extends AppCompatActivity {
    public static int selectedStyle;

    public int appWidgetId;
    public boolean isDropWidget;
    public int iconSize;

    /** Opens the picker for a widget just dropped on the workspace. */
    public static void start(Activity activity, int appWidgetId, int iconSize) {
        Intent intent = new Intent(activity, FreeStyleSelectStyleActivity.class);
        intent.putExtra("appWidgetId", appWidgetId);
        intent.putExtra("extra_is_drop_widget", true);
        intent.putExtra("extra_desktop_icon_size", iconSize);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        appWidgetId = intent.getIntExtra("appWidgetId", 0);
        isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false);
        iconSize = intent.getIntExtra("extra_desktop_icon_size", 0);
    }

    /** The styles offered, as loaded from the server. */
    public final java.util.ArrayList<com.liblauncher.freestyle.bean.FreeStyleItemBean> items = new java.util.ArrayList<>();
}
