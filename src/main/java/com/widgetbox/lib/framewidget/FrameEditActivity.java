package com.widgetbox.lib.framewidget;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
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
    public final frameedit.FrameWidgetItem bean = new frameedit.FrameWidgetItem();
    public Binding binding;

    public static final class Binding {
        public final LinearLayout root;
        public final View topBar;

        Binding(LinearLayout root, View topBar) {
            this.root = root;
            this.topBar = topBar;
        }
    }
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), (ActivityResultCallback) new c_2(this, 4));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        framePath = getIntent().getStringExtra("frame_path");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View topBar = new View(this);
        root.addView(topBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        root.addView(new FrameLayout(this));
        binding = new Binding(root, topBar);
        ViewCompat.setOnApplyWindowInsetsListener(root, new androidx.window.embedding.f(this, 0));
        setContentView(root);
    }
}
