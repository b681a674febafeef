package com.liblauncher.blur.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.blur.BlurConstraintLayoutScrollListener;
import app.blur.BlurDrawable2;
import app.blur.BlurWallpaperLoader;

/** A panel whose background is the blurred wallpaper slice under it, following its place on screen. */
public class BlurConstraintLayout extends ConstraintLayout {
    public BlurDrawable2 blurDrawable;
    public final int[] screenLocation = new int[2];
    public int lastScreenY = -1;
    public final BlurConstraintLayoutScrollListener scrollListener = new BlurConstraintLayoutScrollListener(this);

    public BlurConstraintLayout(Context context) {
        super(context);
    }

    public BlurConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void createBlurDrawable(BlurWallpaperLoader loader, int cornerRadius) {
        blurDrawable = loader.replaceBackground(this, blurDrawable, cornerRadius);
        lastScreenY = -1;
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
