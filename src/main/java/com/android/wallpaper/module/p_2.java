package com.android.wallpaper.module;

import app.options.SaveCallback;

/** Hears that applied icon backs were saved; the launcher picks them up from the provider, so nothing more is done. */
public final class p_2 implements SaveCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
