package com.android.wallpaper.module;

import android.os.Bundle;

import androidx.window.embedding.c_2;

import app.launcher.GridUriProvider;

/** Background job of the grid picker: kind 2 asks the grid provider to render the preview the request names, then tells the callback. */
public class WallpaperFetchTask implements Runnable {
    public final GridUriProvider provider;
    public final Bundle request;
    public final int kind;
    public final c_2 callback;

    public WallpaperFetchTask(GridUriProvider provider, Bundle request, int kind, c_2 callback) {
        this.provider = provider;
        this.request = request;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 2) {
            provider.call("get_preview", null, request);
            if (callback != null) {
                callback.onPreviewReady();
            }
        }
    }
}
