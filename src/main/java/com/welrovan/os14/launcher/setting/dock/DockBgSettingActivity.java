package com.welrovan.os14.launcher.setting.dock;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** Dock background: its height, 0-100 percent, kept in dockHeightProgress and the preferences. */
public class DockBgSettingActivity extends Activity {
    public static final String KEY_DOCK_HEIGHT = "pref_dock_bg_height_progress";
    public static int dockHeightProgress = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dockHeightProgress = PreferenceManager.getDefaultSharedPreferences(this).getInt(KEY_DOCK_HEIGHT, dockHeightProgress);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(this);
        label.setText("Dock background height");
        SeekBar bar = new SeekBar(this);
        bar.setMax(100);
        bar.setProgress(dockHeightProgress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                dockHeightProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PreferenceManager.getDefaultSharedPreferences(DockBgSettingActivity.this).edit()
                        .putInt(KEY_DOCK_HEIGHT, dockHeightProgress).apply();
            }
        });
        root.addView(label);
        root.addView(bar);
        setContentView(root);
    }
}
