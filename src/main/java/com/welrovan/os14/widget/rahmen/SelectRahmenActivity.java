package com.welrovan.os14.widget.rahmen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Chooses the frame of a photo-frame widget being added (extra "widget_id") and answers the
 * launcher's Workspace$20, which places the widget and opens the photo picker. The program
 * has no frame list, so the widget keeps the plain frame and the screen answers at once.
 */
public class SelectRahmenActivity extends Activity {

    /** The last flag (always true from Workspace$19) is unused: its meaning is unknown. */
    public static void start(Activity activity, int widgetId, boolean isDropWidget, boolean unknownFlag) {
        Intent intent = new Intent(activity, SelectRahmenActivity.class)
                .putExtra("widget_id", widgetId).putExtra("is_drop_widget", isDropWidget);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendBroadcast(new Intent("com.welrovan.os14..rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO")
                .putExtra("widget_id", getIntent().getIntExtra("widget_id", -1))
                .putExtra("is_drop_widget", getIntent().getBooleanExtra("is_drop_widget", false))
                .setPackage(getPackageName()));
        finish();
    }
}
