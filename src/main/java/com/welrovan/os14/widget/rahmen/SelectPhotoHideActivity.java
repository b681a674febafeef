package com.welrovan.os14.widget.rahmen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Screen without a view that lets the user pick the photo of a just placed frame widget
 * (extra "widget_id", the widget item's id) from the system picker, saves it as that widget's
 * photo and closes.
 */
public class SelectPhotoHideActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            int widgetId = getIntent().getIntExtra("widget_id", -1);
            com.welrovan.os14.launcher.Utilities.getPrefs(this).edit()
                    .putString("pref_gallery_content_uri_" + widgetId, data.getData().toString()).apply();
        }
        finish();
    }
}
