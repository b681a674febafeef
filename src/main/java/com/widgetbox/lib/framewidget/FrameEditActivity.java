package com.widgetbox.lib.framewidget;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import androidx.window.embedding.c_2;

/**
 * Edits the frame of one frame widget (extras: the widget id and "frame_path"). A photo picked for
 * a slot goes to c_2, which opens the crop screen with the frame's mask.
 */
@SuppressWarnings("unchecked")
public class FrameEditActivity extends FragmentActivity {
    public static final int REQUEST_CODE = 24317;
    public int widgetId;
    public String framePath;
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), (ActivityResultCallback) new c_2(this, 4));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        framePath = getIntent().getStringExtra("frame_path");
        setContentView(new FrameLayout(this));
    }
}
