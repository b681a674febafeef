package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import theme.model.WallpaperItem;

/**
 * One wallpaper of the detail pager: its image, a mask and spinner while the full image loads, and
 * a bar with the file download's progress.
 */
public class WallpaperPreviewItemView extends FrameLayout {
    /** The views of the item. */
    public static final class Binding {
        public final ImageView image;
        public final View loadingMask;
        public final ProgressBar loadingView;
        public final ProgressBar progressBar;

        Binding(Context context) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadingMask = new View(context);
            loadingMask.setBackgroundColor(0x66000000);
            loadingView = new ProgressBar(context);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
        }
    }

    public final Binding binding;
    public int position;
    public WallpaperItem wallpaper;
    /** Its file is in the wallpaper folder, so a tap goes straight to the set screen. */
    public boolean downloaded;
    public boolean imageLoaded;

    public WallpaperPreviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = new Binding(context);
        addView(binding.image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(binding.loadingMask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(binding.loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(binding.progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        binding.loadingMask.setVisibility(GONE);
        binding.loadingView.setVisibility(GONE);
    }

    public Binding binding() {
        return binding;
    }

    public Binding getBinding() {
        return binding;
    }
}
