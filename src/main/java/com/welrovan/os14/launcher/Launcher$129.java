/*
 * Animation listener that does the same cleanup at animation end as Launcher$128: the blur view
 * loses its background and drag-view reference and is removed from the launcher's root layout.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;

import com.welrovan.os14.launcher.blur.LauncherRootBlurView;

final class Launcher$129 implements Animator.AnimatorListener {
    final Launcher launcher;

    final com.welrovan.os14.launcher.blur.LauncherRootBlurView view;

    @Override
    public final void onAnimationEnd(Animator animator){
        // The background and reference are cleared before removal, so the detached view holds
        // neither. The other callbacks do nothing.
        view.setBackgroundDrawable(null);
        view.mDragViewWeak = null;
        Launcher.getRootLayout(launcher).removeView(view);
    }

    public Launcher$129(Launcher launcher, LauncherRootBlurView view){
        super();
        this.launcher = launcher;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator){
    }

    @Override
    public final void onAnimationRepeat(Animator animator){
    }

    @Override
    public final void onAnimationStart(Animator animator){

    }
}
