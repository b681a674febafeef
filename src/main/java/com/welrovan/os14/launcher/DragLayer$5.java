package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** End of an animation; kind picks the owner. Kind 4 (Launcher$124): the pulsed folder is back at rest. */
final class DragLayer$5 extends AnimatorListenerAdapter {
    final Object owner;
    final int kind;

    public DragLayer$5(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 4) {
            Launcher$124 pulse = (Launcher$124) owner;
            pulse.placeFolders.setScaleX(1f);
            pulse.placeFolders.setScaleY(1f);
            pulse.placeFolders.setAlpha(1f);
        }
    }
}
