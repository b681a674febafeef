package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.preview.SuccessCallback;

import wallpaperpicker.WallpaperPicker;

/** Kind 3: the picked wallpaper is in the preview (b), so the picker's (a) progress bar goes. */
public final class f implements SuccessCallback {
    public final int kind;
    public final WallpaperPicker a;
    public final ImageView b;

    public f(int kind, WallpaperPicker a, ImageView b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onSuc() {
        View root = a.loadingHolder.root;
        if (root != null) {
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) root.findViewById(2131364547);
            if (progressBar != null) {
                progressBar.hide();
            }
        }
    }
}
