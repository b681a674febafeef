package com.welrovan.os14.launcher.blur;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.blur.BlurDrawable2;
import app.blur.BlurViewScrollListener;
import app.blur.BlurWallpaperLoader;

/** A view whose background is the blurred wallpaper slice under it, following its place on screen. */
public class BlurView extends View {
    public BlurDrawable2 blurDrawable;
    public final int[] screenLocation = new int[2];
    public float lastScreenY = -1f;
    public final BlurViewScrollListener scrollListener = new BlurViewScrollListener(this);

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void createBlurDrawable(BlurWallpaperLoader loader, int cornerRadius) {
        if (loader == null) {
            return;
        }
        blurDrawable = loader.replaceBackground(this, blurDrawable, cornerRadius);
        lastScreenY = -1f;
        scrollListener.onScrollChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (blurDrawable != null) {
            blurDrawable.source.listeners.remove(blurDrawable);
        }
        super.onDetachedFromWindow();
    }
}
