/*
 * A Runnable whose mode picks one of four jobs, reading its three Object slots as different types
 * in each mode. Mode 0 applies the theme tab's selected colour options on the flower behavior's
 * executor, at most once per 500 ms. Mode 1 scales a bitmap to a crop rect and reports the bitmap
 * or an out-of-memory error on the main thread. Mode 2 hands loaded colour options to a listener,
 * and any other mode reloads live wallpapers and posts them to the main thread.
 */
package com.android.customization.model.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.android.wallpaper.model.LiveWallpaperInfo;
import com.android.wallpaper.module.CropCallback;

import java.util.ArrayList;
import java.util.List;

import app.clicks.DispatchCallbacks;
import app.tasks.TaskRunnable2;
import app.iconback.IconBackStorage;
import picker.OptionGrid;
import wallpaper.picker.LiveWallpaperCategory;

public final class BaseThemeBinding implements Runnable {
    public final /* synthetic */ Object kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object extra;
    public final /* synthetic */ int mode;

    /**
     * Parameter order differs from field order: the third argument is the mode and the fourth is
     * extra.
     */
    public BaseThemeBinding(Object target, Object kind, int i, Object extra) {
        this.mode = i;
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ThemeTabController themeTabController = (ThemeTabController) this.target;
                ArrayList selected = themeTabController.selectedOptions;
                // kind is the grid now active and extra the one active before, as passed in by
                // MusicParticle.
                GridSettingsStore callback = new GridSettingsStore(themeTabController, (OptionGrid) this.kind, (OptionGrid) this.extra);
                int length = selected.size();
                // Throttle: with taps at 1000 ms and 1300 ms elapsed, the second run finds a 300
                // ms gap and returns without submitting anything or moving lastApplyTime.
                if (SystemClock.elapsedRealtime() - themeTabController.lastApplyTime >= 500) {
                    themeTabController.lastApplyTime = SystemClock.elapsedRealtime();
                    FlowerBehavior flowerBehavior = themeTabController.flowerBehavior;
                    TaskRunnable2 task = new TaskRunnable2(flowerBehavior, selected, callback);
                    FlowerBehavior.executor.submit(task);
                    return;
                }
                return;
            case 1:
                Bitmap bitmap = (Bitmap) this.target;
                Rect rect = (Rect) this.kind;
                CropCallback bitmapCallback = (CropCallback) this.extra;
                try {
                    // The rect's width and height become the target size, with filtering on for
                    // smoother scaling.
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, rect.width(), rect.height(), true);
                    new Handler(Looper.getMainLooper()).post(new androidx.window.layout.adapter.sidecar.b_2(1, bitmapCallback, createScaledBitmap));
                    return;
                } catch (OutOfMemoryError e) {
                    new Handler(Looper.getMainLooper()).post(new androidx.browser.trusted.d(2, bitmapCallback, e));
                    return;
                }
            case 2:
                IconBackStorage iconBackStorage = (IconBackStorage) this.target;
                ColorOptionsListener optionsCallback = (ColorOptionsListener) this.kind;
                // With no listener the list is dropped and mOptions is left as it was.
                if (optionsCallback != null) {
                    List list = (List) this.extra;
                    // A null or empty list counts as a failure and is reported with a null cause.
                    if (list == null || list.isEmpty()) {
                        optionsCallback.onError(null);
                        return;
                    }
                    // mOptions gets its own ArrayList, so later changes to the caller's list do
                    // not reach it.
                    iconBackStorage.mOptions = new ArrayList(list);
                    optionsCallback.onOptionsLoaded(list);
                    return;
                }
                return;
            default:
                LiveWallpaperCategory loader = (LiveWallpaperCategory) this.target;
                Context context = (Context) this.kind;
                DispatchCallbacks dispatchCallbacks = (DispatchCallbacks) this.extra;
                List wallpapers = loader.wallpapers;
                // Loading runs outside the lock; only the swap of contents is guarded, so code
                // that also holds lock never sees the list half filled.
                ArrayList loaded = LiveWallpaperInfo.loadAll(context, loader.installedPackages);
                synchronized (loader.lock) {
                    wallpapers.clear();
                    wallpapers.addAll(loaded);
                }
                // The shared wallpapers list itself is posted, not a snapshot of it.
                new Handler(Looper.getMainLooper()).post(new androidx.window.layout.adapter.sidecar.b_2(11, dispatchCallbacks, wallpapers));
                return;
        }
    }
}
