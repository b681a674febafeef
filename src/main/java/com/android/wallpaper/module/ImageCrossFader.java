package com.android.wallpaper.module;

import android.widget.ImageView;

/** An image view whose new pictures fade in over the old one in fadeDuration ms. */
public class ImageCrossFader {
    public final ImageView imageView;
    public final long fadeDuration;

    public ImageCrossFader(ImageView imageView, long fadeDuration) {
        this.imageView = imageView;
        this.fadeDuration = fadeDuration;
    }
}
