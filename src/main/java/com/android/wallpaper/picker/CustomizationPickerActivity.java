package com.android.wallpaper.picker;

import android.content.Intent;
import android.os.Bundle;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.customization.picker.clock.ClockFacePickerActivity;
import com.android.customization.picker.theme.CustomThemeActivity;
import com.android.wallpaper.R;

import com.android.wallpaper.widget.BottomActionBar;

import app.settings.icon.ActionSectionHolder;
import app.settings.icon.PickerSession;
import wallpaper.picker.IconHostActivity;
import wallpaper.picker.IconHostListener;

/** The customization picker screen: shows the icon settings page with its sections. */
public class CustomizationPickerActivity extends AppCompatActivity implements IconHostActivity, IconHostListener {
    /** The picker's state shared with its sections. */
    public PickerSession a;
    /** Last network state seen by the picker's network receiver. */
    public int networkStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = new PickerSession(this);
        setContentView(R.layout.activity_customization_picker);
        BottomActionBar bottomActionBar = findViewById(R.id.bottom_actionbar);
        findViewById(R.id.custom_theme_entry).setOnClickListener(v -> startActivityForResult(
                new Intent(this, CustomThemeActivity.class), CustomThemeActivity.requestCode));
        findViewById(R.id.clock_face_entry).setOnClickListener(v -> startActivity(new Intent(this, ClockFacePickerActivity.class)));
        // Each page gets the bottom bar once its views exist; a page shows the actions it uses.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof ActionSectionHolder) {
                    bottomActionBar.showActions();
                    ((ActionSectionHolder) f).onBottomActionBarReady(bottomActionBar);
                }
            }
        }, false);
        if (savedInstanceState == null) {
            // The sections page is created by name: it lives in app.settings.icon.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, getSupportFragmentManager().getFragmentFactory()
                            .instantiate(getClassLoader(), "app.settings.icon.HostFragment"))
                    .commit();
        }
    }

    /** Reloads the sections page by recreating the screen. */
    public PickerDelegate pickerDelegate = force -> recreate();
}
