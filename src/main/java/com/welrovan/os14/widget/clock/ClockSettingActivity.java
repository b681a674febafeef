package com.welrovan.os14.widget.clock;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ClockSettingBinding;

import com.welrovan.os14.launcher.R;

import java.lang.ref.WeakReference;

/** Chooses the clock widget's look; the running instance is reachable through activityRef. */
public class ClockSettingActivity extends AppCompatActivity {
    public static WeakReference<ClockSettingActivity> activityRef;
    public ClockSettingBinding binding;
    /** 101 when opened for a clock widget just dropped or edited on the workspace. */
    public int requestType;
    public boolean isDropWidget;
    public boolean adaptWallpaperColor;
    public int selectedPosition = -1;
    public String themeKey;
    public boolean themeChanged;

    /** Opens the settings for a clock widget: request type 101 with isDropWidget for a drop (the last flag is unused: its meaning is unknown). */
    public static void start(android.app.Activity activity, int requestType, boolean isDropWidget, boolean unknownFlag) {
        android.content.Intent intent = new android.content.Intent(activity, ClockSettingActivity.class)
                .putExtra("request_type", requestType).putExtra("extra_is_drop_widget", isDropWidget);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        View root = getLayoutInflater().inflate(R.layout.activity_clock_setting, null);
        binding = new ClockSettingBinding(root);
        setContentView(root);
        requestType = getIntent().getIntExtra("request_type", 0);
        isDropWidget = getIntent().getBooleanExtra("extra_is_drop_widget", false);
        adaptWallpaperColor = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("clock_color_adapter_wallpaper", false);
        themeKey = com.welrovan.os14.launcher.setting.data.SettingData.getWidgetClockThemeKey(this);
    }
}
