/*
 * Long-click listener that posts a DelayedLongClickAction, tagged 1, on the owner's window handler
 * after Launcher.SCALE_ANIMATION_DELAYED.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.view.View;

final class Launcher$44 implements View.OnLongClickListener {
    final Launcher owner;

    public Launcher$44(Launcher launcher) {
        this.owner = launcher;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        DelayedLongClickAction action = new DelayedLongClickAction(this, 1);
        Activity activity = this.owner;
        activity.getWindow().getDecorView().getHandler().removeCallbacks(action);
        activity.getWindow().getDecorView().getHandler().postDelayed(action, Launcher.SCALE_ANIMATION_DELAYED);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
