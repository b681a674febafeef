package com.android.wallpaper.picker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaper.R;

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
