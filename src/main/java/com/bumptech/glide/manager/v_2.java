package com.bumptech.glide.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.actions.ViewClickDispatcher;
import app.iconback.IconBackStorage;
import app.notifications.DelayedStartTask;
import app.notifications.DividerViewHolder;
import app.options.SaveCallback;
import app.widget2.GalleryWidget;

import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.theme.store.ThemeLatestView;

import java.util.ArrayList;

import widget.clock.ClockIos4x4Widget;

/**
 * Runnables picked by mode: 2 refreshes the cleared notification list, 3 shows the re-added
 * notification center, 12 ends the theme store's loading dialog, 16 copies the icon backs into the
 * preview key, 17 starts the teaching swipe-up stage, 18 steps a gallery widget's slideshow, 19
 * redraws the 4x4 clock.
 */
public final class v_2 implements Runnable, SaveCallback {
    public final Object target;
    public final int mode;

    public v_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2: {
                ViewClickDispatcher dispatcher = (ViewClickDispatcher) ((DelayedStartTask) target).target;
                ((DividerViewHolder) dispatcher.target).adapter.groups.clear();
                ((DividerViewHolder) dispatcher.target).adapter.notifyDataSetChanged();
                return;
            }
            case 3:
                ((NotificationCenterView) target).setVisibility(View.VISIBLE);
                return;
            case 12: {
                ThemeLatestView view = (ThemeLatestView) target;
                if (view.loadingDialog != null && view.loadingDialog.isShowing()) {
                    view.loadingDialog.dismiss();
                }
                return;
            }
            case 16: {
                IconBackStorage store = (IconBackStorage) target;
                ArrayList options = store.mOptions;
                if (options != null) {
                    IconBackStorage.sExecutor.submit(() -> store.saveOptions(options, this));
                }
                return;
            }
            case 17: {
                TeachingView view = (TeachingView) target;
                if (!view.dismissed && Launcher.isShowTeachingView) {
                    view.post(view.swipeUpRunnable);
                }
                return;
            }
            case 18:
                showNextPhoto((GalleryWidget) target);
                return;
            case 19: {
                ClockIos4x4Widget widget = (ClockIos4x4Widget) target;
                widget.clockBinding.clockSecond1.invalidate();
                widget.clockBinding.clockSecond2.invalidate();
                widget.clockBinding.clockSecond3.invalidate();
                widget.clockBinding.clockSecond4.invalidate();
                return;
            }
            default:
        }
    }

    private void showNextPhoto(GalleryWidget widget) {
        ArrayList paths = widget.pendingPaths;
        if (widget.photoView == null) {
            return;
        }
        // Keeps ticking while attached, so photos picked later start turning without a restart.
        widget.postDelayed(this, 5000L);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        int next = (paths.indexOf(widget.currentPath) + 1) % paths.size();
        widget.currentPath = (String) paths.get(next);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(widget.currentPath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int size = Math.max(widget.imageSize, 1);
        while (bounds.outWidth / (options.inSampleSize * 2) >= size && bounds.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(widget.currentPath, options);
        if (bitmap != null) {
            widget.photoView.setImageBitmap(bitmap);
            widget.placeholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
