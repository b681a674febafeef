package com.android.wallpaper.module;

import androidx.annotation.Nullable;

/**
 * onError may receive null, so a failure can arrive without a cause.
 */
public interface LoadCallback {

    /** Load has completed without error. */
    void onSuccess();

    /** Error during load. */
    void onError(@Nullable Throwable throwable);
}
