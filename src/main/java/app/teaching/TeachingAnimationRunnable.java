/*
 * One step of the swipe-up teaching flow. Any mode other than 0 runs the demonstration: it shows
 * the swipe hint and icon, slides both upward over two seconds, and schedules a mode-0 instance
 * for when the slide ends. Mode 0 then hides the hint and icon, opens SearchActivity with the
 * guide extra and, two seconds later, runs the view's afterSearchRunnable. Each mode does nothing
 * unless Launcher.isShowTeachingView is set.
 */
package app.teaching;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.o0_2;
import com.example.search.SearchActivity;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LogDecelerateInterpolator;

public final class TeachingAnimationRunnable implements Runnable {
   public final TeachingView view;
   public final int mode;

   public TeachingAnimationRunnable(final TeachingView teachingViewImpl, final int mode) {
      this.mode = mode;
      this.view = teachingViewImpl;
   }

   @Override
   public void run() {
      switch (mode) {
         case 0:
            final boolean isShowTeachingView = Launcher.isShowTeachingView;
            if (isShowTeachingView) {
               this.view.swipeHint.setVisibility(View.GONE);
               this.view.swipeIcon.setVisibility(View.GONE);
               Launcher launcher = this.view.launcher;
               launcher.setRecentAppsToSearchPage();
               Launcher launcher1 = this.view.launcher;
               SearchActivity.prepare(launcher1, false, false);
               Intent intent = new Intent(this.view.launcher, SearchActivity.class);
               intent.putExtra("GUIDE_TO_SHOW_SEARCH", true);
               this.view.launcher.startActivity(intent);
               // afterSearchRunnable is assigned in the default branch before that branch posts
               // this mode-0 runnable.
               this.view.postDelayed(this.view.afterSearchRunnable, 2000L);
               return;
            }
            return;
         default:
            TeachingView t1 = this.view;
            boolean show = Launcher.isShowTeachingView;
            if (show) {
               t1.hintView.setVisibility(View.GONE);
               t1.swipeHint.setVisibility(View.VISIBLE);
               t1.swipeIcon.setVisibility(View.VISIBLE);
               DisplayMetrics displaymetrics = new DisplayMetrics();
               t1.windowManager.getDefaultDisplay().getMetrics(displaymetrics);
               int height = displaymetrics.heightPixels;
               // Starts both views 20 dp right and 80 dp down; at density 2.75 that is 55 px and
               // 220 px.
               t1.swipeIcon.setTranslationX(20.0F * displaymetrics.density);
               t1.swipeIcon.setTranslationY(80.0F * displaymetrics.density);

               t1.swipeHint.setTranslationX(20.0F * displaymetrics.density);
               t1.swipeHint.setTranslationY(80.0F * displaymetrics.density);

               // Delay of the first of the timed posts below, in milliseconds.
               int backPosition = 50;
               ImageView icon = t1.swipeIcon;
               // Slides from 80 dp below to a fifth of the screen height above, using integer
               // division; a 2400 px screen ends at -480 px.
               float[] values = new float[]{80.0F * displaymetrics.density, (float)(-height / 5)};
               t1.iconAnimator = ObjectAnimator.ofFloat(icon, "translationY", values);
               t1.iconAnimator.setDuration(2000L);
               t1.iconAnimator.setInterpolator(new LogDecelerateInterpolator(100));
               t1.iconAnimator.start();

               values = new float[]{80.0F * displaymetrics.density, (float)(-height / 5)};
               t1.hintAnimator = ObjectAnimator.ofFloat(t1.swipeHint, "translationY", values);
               t1.hintAnimator.setDuration(2000L);
               t1.hintAnimator.setInterpolator(new LogDecelerateInterpolator(100));
               t1.hintAnimator.start();

               // Posts 40 runnables at 50, 100, and so on up to 2000 ms, spread over the
               // two-second slide, each given the view and the same display metrics.
               for(int i = 0; i < 40; ++i) {
                  o0_2 runnable1 = new o0_2(6, t1, displaymetrics);
                  t1.postDelayed(runnable1, (long)backPosition);
                  backPosition += 50;
               }

               // Both fields are set before the mode-0 runnable is posted, so the view holds
               // references to them when that runnable runs.
               t1.afterSearchRunnable = new TeachingDelayRunnable(t1, 0);
               Runnable r = new TeachingAnimationRunnable(t1, 0);
               t1.openSearchRunnable = r;
               // The 2000 ms delay equals the animator duration, so search opens as the slide
               // ends.
               t1.postDelayed(r, 2000L);
            }
      }
   }
}
