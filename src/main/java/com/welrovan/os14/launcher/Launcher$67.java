/*
 * Animation listener for hiding the apps customize host back to the workspace. When the animation
 * ends, it hides the host (8 is View.GONE) and notifies both views that the transition ended. It
 * then runs an optional completion runnable, calls Launcher.afterAppsCustomizeHidden and updates
 * the page scroll of the apps content.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Launcher$67 extends AnimatorListenerAdapter {
   final View toView;
   final View fromView;
   final Launcher owner;
   final Runnable onCompleteRunnable;

   public Launcher$67(Launcher launcher, AppsCustomizeTabHost host, Workspace workspace, Runnable runnable) {
      super();
      this.owner = launcher;
      this.fromView = host;
      this.toView = workspace;
      this.onCompleteRunnable = runnable;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      View from = this.fromView;
      from.setVisibility(8);
      Launcher launcher = this.owner;
      launcher.dispatchOnLauncherTransitionEnd(from, true, true);
      launcher.dispatchOnLauncherTransitionEnd(this.toView, true, true);
      // The completion runnable runs before afterAppsCustomizeHidden and the page scroll update.
      Runnable onComplete = this.onCompleteRunnable;
      if(onComplete != null) {
         onComplete.run();
      }

      Launcher.afterAppsCustomizeHidden(launcher);
      launcher.mAppsCustomizeContent.updateCurrentPageScroll();
      launcher.mAppsCustomizeContent.getClass();
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      super.onAnimationStart(animator);
   }
}
