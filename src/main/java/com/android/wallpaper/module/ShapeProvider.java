package com.android.wallpaper.module;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/** Builds the picker's section controllers; g is the short name its host fragment calls. */
public interface ShapeProvider extends SectionControllerProvider {
    default ArrayList g(FragmentActivity activity, LifecycleOwner lifecycleOwner,
            wallpaper.picker.IconSettingsViewModel iconSettingsViewModel,
            wallpaper.picker.RecommendViewModel recommendViewModel,
            wallpaper.picker.SectionViewModel sectionViewModel,
            wallpaper.picker.IconHostActivity host,
            wallpaper.picker.IconHostListener listener,
            wallpaper.picker.SectionContainer container,
            Bundle savedInstanceState) {
        return createSectionControllers(activity, lifecycleOwner, iconSettingsViewModel, recommendViewModel,
                sectionViewModel, host, listener, container, savedInstanceState);
    }
}
