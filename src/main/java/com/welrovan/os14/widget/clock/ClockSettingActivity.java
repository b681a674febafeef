package com.welrovan.os14.widget.clock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/** Chooses the clock widget's look; the running instance is reachable through activityRef. */
public class ClockSettingActivity extends AppCompatActivity {
    public static WeakReference<ClockSettingActivity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
    }
}
