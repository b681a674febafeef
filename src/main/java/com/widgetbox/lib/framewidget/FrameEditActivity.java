package com.widgetbox.lib.framewidget;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import com.lib.request.NodeBean;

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
        frameKey = getIntent().getStringExtra("frame_key");
        frameView = new FrameView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View topBar = new View(this);
        root.addView(topBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        root.addView(new FrameLayout(this));
        binding = new Binding(root, topBar);
        ViewCompat.setOnApplyWindowInsetsListener(root, new androidx.window.embedding.f(this, 0));
        setContentView(root);
    }

    /** The frame widget kind: "Frame12" (2x2 photo wall) or "Frame17" (4x2). */
    public String frameKey;
    /** Built-in frames (drawable ids); the online frames of the config follow them in the picker. */
    public final ArrayList<Object> builtinFrames = new ArrayList<>();
    public final ArrayList<Object> onlineFrames = new ArrayList<>();
    public ArrayList<NodeBean<FrameWidgetBean>> loadedNodes;
    public FrameWidgetBean frameBean = new FrameWidgetBean();
    public FrameWidgetBean currentFrame;
    public FrameView frameView;
    public final FrameHolder frameData = new FrameHolder();
    /** The photos copied for the widget's slots. */
    public ArrayList<String> copyFiles = new ArrayList<>();

    public ArrayList<Object> getFrames() {
        ArrayList<Object> frames = new ArrayList<>(builtinFrames);
        frames.addAll(onlineFrames);
        return frames;
    }

    public FrameView frameView() {
        return frameView;
    }

    public FrameHolder frameHolder() {
        return frameData;
    }

    /** The frame chosen for the widget: an online frame, or the built-in frame number. */
    public final class FrameHolder {
        public FrameWidgetBean widget;
        public int frame;

        /** Shows the choice on the preview and keeps it for the widget, with the photo given ("" for none). */
        public void refresh(String photo) {
            frameView.frameBean = widget;
            frameView.update(this);
            getSharedPreferences("frame_widget", MODE_PRIVATE).edit()
                    .putString("frame_" + widgetId, widget != null ? widget.frame_name : String.valueOf(frame))
                    .putString("photo_" + widgetId, photo)
                    .apply();
        }
    }
}
