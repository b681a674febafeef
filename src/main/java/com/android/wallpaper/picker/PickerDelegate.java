package com.android.wallpaper.picker;

/** Reloads the picker's sections; force also reloads what was loaded before. */
public interface PickerDelegate {
    void refresh(boolean force);
}
