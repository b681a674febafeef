/*
 * Two modes of a teaching step. Mode 0 posts a DispatchRunnable (code 16) one second later,
 * wrapping this runnable, if teaching is still shown. Any other mode, unless the view is
 * dismissed, shows a tip by resource id and schedules tipRunnable after 2.6 s. It also stores a
 * mode-1 TeachingAnimationRunnable as swipeUpRunnable and schedules delayedRunnable after 9.6 s.
 */
package app.teaching;

import com.android.customization.model.color.DispatchRunnable;
import com.bumptech.glide.manager.v_2;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;

public final class TeachingDelayRunnable implements Runnable {
   public final TeachingView view;
   public final int mode;

   public TeachingDelayRunnable(final TeachingView teachingViewImpl, final int mode) {
      this.mode = mode;
      this.view = teachingViewImpl;
   }

   @Override
   public void run() {
      switch (mode) {
         case 0:
            boolean show = Launcher.isShowTeachingView;
            if (show) {
               DispatchRunnable r1 = new DispatchRunnable(this, 16);
               this.view.postDelayed(r1, 1000L);
               return;
            }
            return;
         default:
            TeachingView t = this.view;
            if (!t.dismissed) {
               try {
                  show = Launcher.isShowTeachingView;
                  if (show) {
                     t.showTip(2131953843);
                     com.facebook.ads.e_2 runnable = new com.facebook.ads.e_2(t, 10);
                     t.tipRunnable = runnable;
                     t.postDelayed(runnable, 2600L);
                  }

                  show = Launcher.isShowTeachingView;
                  if (show) {
                     t.swipeUpRunnable = new TeachingAnimationRunnable(t, 1);
                     v_2 delayed = new v_2(t, 17);
                     t.delayedRunnable = delayed;
                     t.postDelayed(delayed, 9600L);
                  }
               } catch (Exception exception) {
                  t.dismiss();
               }
            }
      }
   }
}
