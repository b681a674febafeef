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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        View root = getLayoutInflater().inflate(R.layout.activity_clock_setting, null);
        binding = new ClockSettingBinding(root);
        setContentView(root);
    }
}
