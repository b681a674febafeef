/*
 * Animation listener that, once the workspace-to-apps-customize animation ends, tells the
 * workspace and then the apps customize host that the transition has ended, passing true as the
 * animated flag.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Launcher$65 extends AnimatorListenerAdapter {
   final View toView;
   final Launcher owner;
   final View fromView;

   public Launcher$65(AppsCustomizeTabHost host, Launcher launcher, Workspace workspace) {
      super();
      this.owner = launcher;
      this.fromView = workspace;
      this.toView = host;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      Launcher launcher = this.owner;
      launcher.dispatchOnLauncherTransitionEnd(this.fromView, true, false);
      launcher.dispatchOnLauncherTransitionEnd(this.toView, true, false);
   }
}
