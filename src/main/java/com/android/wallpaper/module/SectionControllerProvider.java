package com.android.wallpaper.module;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/** Provides section controllers. */
public interface SectionControllerProvider {

    /**
     * Creates the section controller list.
     *
     * @param activity The host activity for section views.
     * @param lifecycleOwner The lifecycle owner for section views.
     * @param savedInstanceState Saved instance bundle.
     * @return The created section controller list.
     */
    ArrayList createSectionControllers(
            FragmentActivity activity,
            LifecycleOwner lifecycleOwner,
            wallpaper.picker.IconSettingsViewModel iconSettingsViewModel,
            wallpaper.picker.RecommendViewModel recommendViewModel,
            wallpaper.picker.SectionViewModel sectionViewModel,
            wallpaper.picker.IconHostActivity host,
            wallpaper.picker.IconHostListener listener,
            wallpaper.picker.SectionContainer container,
            Bundle savedInstanceState
    );
}
