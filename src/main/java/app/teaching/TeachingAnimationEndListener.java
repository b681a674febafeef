/*
 * Animation listener for the teaching view in which only the end callback does work. When the
 * animation ends and Launcher.isShowTeachingView is set, it hides the swipe icon, the overview
 * icon and the overview hint where each exists. It then puts the workspace into overview mode and,
 * two seconds later, posts a DispatchRunnable (code 17) for that workspace on the teaching view.
 */
package app.teaching;

import android.view.View;
import android.view.animation.Animation;

import com.android.customization.model.color.DispatchRunnable;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Workspace;

public final class TeachingAnimationEndListener implements Animation.AnimationListener {
   public final TeachingView view;

   public TeachingAnimationEndListener(final TeachingView view) {
      this.view = view;
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // The static flag is read when the animation ends, so if teaching was switched off while it
      // ran, nothing changes.
      boolean show = Launcher.isShowTeachingView;
      if (show) {
         if (this.view.swipeIcon != null) {
            this.view.swipeIcon.setVisibility(View.GONE);
         }

         if (this.view.overviewIcon != null) {
            this.view.overviewIcon.setVisibility(View.GONE);
         }

         if (this.view.overviewHint != null) {
            this.view.overviewHint.setVisibility(View.GONE);
         }

         Workspace workspace = this.view.launcher.mWorkspace;
         if (workspace != null) {
            workspace.enterOverviewMode(true);
            DispatchRunnable r = new DispatchRunnable(workspace, 17);
            this.view.postDelayed(r, 2000L);
         }
      }

   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }
}
