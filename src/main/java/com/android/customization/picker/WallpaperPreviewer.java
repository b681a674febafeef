/*
 * Drives a wallpaper preview made of an ImageView and a SurfaceView and ties it to an Android
 * lifecycle. The constructor registers this object as a lifecycle observer and builds a
 * CustomThemeStepFragment previewer over both views. That previewer receives the surface's holder
 * callbacks, and a listener on the root view reacts to layout changes. On destroy it tears down
 * the previewer, detaches it from the surface and releases the surface. The resume, pause and stop
 * hooks do nothing.
 */
package com.android.customization.picker;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.window.embedding.f;

import preview.CustomThemeStepFragment;

import com.android.customization.picker.theme.ThemeController;
import com.android.wallpaper.model.WallpaperInfo;

import layout.RootLayoutChangeListener;

public class WallpaperPreviewer implements LifecycleObserver {

    public final Activity activity;
    public final ImageView imageView;
    public final SurfaceView surfaceView;
    public final CustomThemeStepFragment previewer;
    public ThemeController themeController;
    public WallpaperInfo wallpaperInfo;
    private final Rect visibleRect = new Rect();
    private final Rect stableRect = new Rect();

    public WallpaperPreviewer(Lifecycle lifecycle, FragmentActivity activity, ImageView imageView, SurfaceView surfaceView) {
        // Registering first means the annotated ON_* methods below receive this lifecycle's
        // events.
        lifecycle.addObserver(this);

        this.activity = activity;
        this.imageView = imageView;
        this.surfaceView = surfaceView;

        this.previewer = new CustomThemeStepFragment(activity, imageView, surfaceView, null, new f(this, 10));


        // Places this surface above other regular surface views in the window but still behind the
        // window's own content.
        surfaceView.setZOrderMediaOverlay(true);
        // The previewer is the holder callback, so it is told when the surface is created, changed
        // or destroyed.
        surfaceView.getHolder().addCallback(previewer);

        // The listener is attached to the root view, so layout changes anywhere in the window
        // reach it, not only changes to the image view.
        View rootView = imageView.getRootView();
        rootView.addOnLayoutChangeListener(new RootLayoutChangeListener(this, rootView));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @MainThread
    public void onDestroy() {
        // The previewer is cleaned up first and then unhooked, so it gets no further surface
        // events. The surface is released last, and only if the holder returned one.
        previewer.cleanUp();

        surfaceView.getHolder().removeCallback(previewer);
        Surface surface = surfaceView.getHolder().getSurface();
        if (surface != null) surface.release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @MainThread
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @MainThread
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @MainThread
    public void onStop() {

    }
}
