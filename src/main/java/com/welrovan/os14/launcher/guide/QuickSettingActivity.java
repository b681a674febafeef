package com.welrovan.os14.launcher.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;

/** First-run quick setup, shown once the welcome terms are accepted: set the default home app or open the settings. */
public class QuickSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        Button setDefault = new Button(this);
        setDefault.setText(R.string.set_default_launcher);
        setDefault.setOnClickListener(v -> startActivity(new Intent(this, SetDefaultLauncherActivity.class)));
        Button settings = new Button(this);
        settings.setText(R.string.settings);
        settings.setOnClickListener(v -> LauncherSetting.startLauncherSetting(this));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finish());
        root.addView(setDefault);
        root.addView(settings);
        root.addView(done);
        setContentView(root);
    }
}
