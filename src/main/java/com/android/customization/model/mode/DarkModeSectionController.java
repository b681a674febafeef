/*
 * Runs the dark mode section of the picker. It is offered only when the context holds the
 * MODIFY_DAY_NIGHT_MODE permission, inflates the section view, and submits work on lifecycle
 * ON_START and ON_STOP to a background thread. The constructor registers the controller as a
 * lifecycle observer, and release undoes that and drops the context, so release should be called
 * once the section is no longer used.
 */
package com.android.customization.model.mode;

import app.dispatch.DispatchRunnable;
import app.dispatch.RunTask;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.core.content.ContextCompat;
import androidx.core.view.l_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.customization.picker.mode.DarkModeSectionView;
import com.android.wallpaper.picker.SectionView;
import com.bumptech.glide.manager.u_2;

import app.controlcenter.panel.AndroidHelpers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import wallpaper.picker.SectionController;

public class DarkModeSectionController implements SectionController, LifecycleObserver {
    /**
     * Static, so every controller shares one worker thread; start and stop tasks run one at a time
     * in the order submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final u_2 refreshTask = new u_2(this, 7);
    public final Lifecycle lifecycle;
    public final PowerManager powerManager;
    public Context context;
    public DarkModeSectionView sectionView;

    public DarkModeSectionController(FragmentActivity activity, Lifecycle lifecycle) {
        this.context = activity;
        this.lifecycle = lifecycle;
        this.powerManager = (PowerManager) AndroidHelpers.getPowerManagerFromActivity(activity);
        lifecycle.addObserver(this);
    }

    @Override
    public boolean isAvailable(Context context) {
        // A null context means unavailable instead of a permission check.
        if (context == null) {
            return false;
        }

        return ContextCompat.checkSelfPermission(context,
                "android.permission.MODIFY_DAY_NIGHT_MODE") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public SectionView createView(Context context) {
        // dark mode section layout
        sectionView = (DarkModeSectionView) LayoutInflater.from(context).inflate(2131558637, null);
        sectionView.a = new l_2(this, 5);
        PowerManager powerManager = (PowerManager) AndroidHelpers.getPowerManagerFromContext(context);
        // Power-save mode is read once, here; the view starts disabled if it is on.
        sectionView.setEnabled(!powerManager.isPowerSaveMode());
        return sectionView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @MainThread
    public void onStart() {
        // Submitted rather than run inline, so the main thread does not wait for it.
        executor.submit(new DispatchRunnable(this, 11));
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @MainThread
    public void onStop() {
        executor.submit(new RunTask(this, 11));
    }

    @Override
    public void release() {
        // After this, the context field is null; createView uses its own parameter and does not
        // depend on it.
        this.lifecycle.removeObserver(this);
        this.context = null;
    }

    /** State shared by every dark mode section; the sections factory reads it before building one. */
    public static Object sharedState;
}
