package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import app.preview.SuccessCallback;

import com.android.wallpaperpicker.WallpaperPickerActivity;

import wallpaperpicker.WallpaperPicker;

/**
 * Kind 3: the picked wallpaper is in the preview (b), so the picker's (a) progress bar goes.
 * Kind 4: the picked image shows in the wallpaper picker (a), whose footer may now set it.
 */
public final class f implements SuccessCallback {
    public final int kind;
    public final Object a;
    public final Object b;
    /** ResolveIntentTask's request: b its parent (b an ActionLink, c a Runnable), c the label. */
    public final Object c;

    public f(int kind, Object a, Object b) {
        this(kind, a, b, null);
    }

    public f(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onSuc() {
        if (kind == 4) {
            ((WallpaperPickerActivity) a).updateState(true);
            return;
        }
        View root = ((WallpaperPicker) a).loadingHolder.root;
        if (root != null) {
            ContentLoadingProgressBar progressBar = root.findViewById(2131364547);
            if (progressBar != null) {
                progressBar.hide();
            }
        }
    }
}
