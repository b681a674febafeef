/*
 * Handles taps by taskType: 0 shows a dialog of swipe-down guide text whose positive button gets a
 * Launcher$127 of type 1 holding the dialog, 1 posts a LauncherTaskRunnable on the window's
 * handler, and any other value opens the search request.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;

final class Launcher$39 implements View.OnClickListener {
    public final int taskType;
    final Launcher launcher;

    public Launcher$39(Launcher launcher, int taskType) {
        this.taskType = taskType;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        switch (taskType) {
            case 0:
                final MaterialDialog dialog = new MaterialDialog(launcher);
                dialog.setTitle(R.string.oto_action_guide_tips_ios);
                dialog.setMessage(R.string.guide_swipe_down_msg);
                dialog.setPositiveButton(R.string.ok, new Launcher$127(dialog, 1));
                dialog.show();
                break;
            case 1:
                // The runnable is built with this listener as its target and type 0.
                Runnable runnable = new LauncherTaskRunnable(this, 0);
                Activity activity = this.launcher;
                activity.getWindow().getDecorView().getHandler().removeCallbacks(runnable);
                // Uses the same SCALE_ANIMATION_DELAYED delay that Launcher$38 uses for its
                // wallpaper job.
                activity.getWindow().getDecorView().getHandler().postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED);
                break;
            default:
                launcher.onSearchRequested();
                break;
        }
    }
}
