/*
 * Runs one of several unrelated UI or background actions against a single target object, chosen by
 * actionId, so one Runnable class can be posted to handlers and views across the app. The
 * constructor stores the target and the action. run() casts the target to the type the selected
 * branch expects, so pairing an id with the wrong object type fails with a ClassCastException when
 * run. Most branches act once and return; the clock-widget branch reposts this same instance every
 * second, and the motion branch schedules the activity's progress runnable again.
 */
package com.facebook.ads;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.android.wallpaper.module.a0_2;
import com.android.wallpaper.module.LauncherPrimeUtil;
import com.da.config.AdMobBean;
import com.example.search.SearchActivity;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.animation.AVLoadingIndicatorView;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPager;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.tortadex.picmotion.PicMotionActivity;
import com.tortadex.views.PlayView;

import controlbar.BrightnessControlView;
import controlbar.ControlBarView;
import controlbar.VolumeControlView;

import ads.AdHelper;
import app.clicks.AnimatorHolder;
import widget.clock.ClockThemeWidget;
import effect.MotionConfig;
import app.iconshape.IconShapeNameSaver;
import app.launcher.GridUriProvider;
import motion.MotionPresenter;
import app.teaching.TeachingAnimationEndListener;
import device.DeviceSettingsUtil;

import java.io.File;

public final class e_2 implements Runnable {
   /**
    * Selects the branch in run(); any value outside 0–14 falls to the control-bar default.
    */
   public final int actionId;
   /**
    * Its required type depends on actionId: for example, 1 needs a DraggableGridViewPager and 14 a
    * ClockThemeWidget.
    */
   public final Object target;

   public e_2(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.actionId) {
         case 0:
            // rebuild the media view around a freshly loaded media view api
            MediaView mediaView = (MediaView) this.target;
            // Old child views and the previous component API are dropped before the loader builds
            // a new media view API from the stored constructor context.
            mediaView.removeAllViews();
            mediaView.mAdComponentViewApi = null;
            mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                    .createMediaViewApi();
            // The new API is attached before initialize, so it already belongs to the view when
            // initialization receives the view itself.
            mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
            mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
            return;
         case 1:
            // a pending long press turns into a drag
            DraggableGridViewPager pager = (DraggableGridViewPager) this.target;
            // Acts only while the long press is still pending, so a touch that cleared the flag
            // first does not start a drag; the flag is cleared at the end, so a repeated run does
            // nothing.
            if (pager.longPressPending) {
               pager.performHapticFeedback(0);
               // The touched cell becomes the drag source before touchPosition is reset to -1
               // below.
               pager.dragPosition = pager.touchPosition;
               ViewParent parent = pager.getParent();
               if (parent != null) {
                  // Stops ancestor views from intercepting the touch events that follow during the
                  // drag.
                  parent.requestDisallowInterceptTouchEvent(true);
               }
               // -1 means no drop target has been chosen yet.
               pager.lastTargetPosition = -1;
               pager.startDrag();
               pager.touchPosition = -1;
               pager.longPressPending = false;
            }
            return;
         case 2:
            ((AdMobBean) this.target).loadAd(AdHelper.callback);
            return;
         case 3:
            ControlCenterPanel panel = (ControlCenterPanel) this.target;
            // Shifts the panel up by its full height, so it sits entirely above its laid-out
            // position when showPanel runs.
            panel.setTranslationY((float) (-panel.getHeight()));
            panel.showPanel();
            return;
         case 4:
            PicMotionActivity motionActivity = (PicMotionActivity) this.target;
            MotionPresenter presenter = motionActivity.presenter;
            PlayView playView = presenter.playView;
            // Progress follows the renderer only while playView.state is 1; the 300 ms reschedule
            // below happens in every state.
            if (playView.state == 1) {
               MotionConfig config = presenter.motionView.renderer.config;
               // Maps position past 0.2 to progress: scale 100 and position 0.7 give (int)(100 ×
               // 0.5) = 50, positions below 0.2 give 0, and the result is clamped to
               // 0..maxProgress.
               playView.progress = Math.max(Math.min(playView.maxProgress,
                       (int) (config.scale * Math.max(0.0F, config.position - 0.2F))), 0);
               playView.invalidate();
            }

            motionActivity.handler.postDelayed(motionActivity.progressRunnable, 300L);
            return;
         case 5:
            try {
               // A failure is only logged and leaves storeId at its previous value.
               LauncherPrimeUtil.storeId = LauncherPrimeUtil.fetchAdvertisingInfo((Context) this.target).a;
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         case 6:
            ThemePreviewActivity themeActivity = (ThemePreviewActivity) this.target;
            // 8 is View.GONE, so the loading indicator is hidden before the long toast appears.
            themeActivity.getBinding().loadingView.setVisibility(8);
            Toast.makeText(themeActivity, "Theme applied, go back to desktop to use", 1).show();
            return;
         case 7:
            // the wallpaper screen needs no further work here
            return;
         case 8:
            try {
               ((SharedPreferences.Editor) this.target).commit();
               return;
            } catch (Exception e) {
               return;
            }
         case 9:
            ((AVLoadingIndicatorView) this.target).setVisibility(8);
            return;
         case 10:
            TeachingView teachingView = (TeachingView) this.target;
            // Nothing happens unless the launcher-wide isShowTeachingView flag is set.
            if (Launcher.isShowTeachingView) {
               // Step views and the hint are hidden (GONE) while hand, arrow, finger and tip
               // become visible; each view is null-checked because any of them may be absent.
               if (teachingView.stepOneView != null) {
                  teachingView.stepOneView.setVisibility(8);
               }
               if (teachingView.stepTwoView != null) {
                  teachingView.stepTwoView.setVisibility(8);
               }
               if (teachingView.handView != null) {
                  teachingView.handView.setVisibility(0);
               }
               if (teachingView.hintView != null) {
                  teachingView.hintView.setVisibility(8);
               }
               if (teachingView.arrowView != null) {
                  teachingView.arrowView.setVisibility(0);
               }
               if (teachingView.fingerView != null) {
                  teachingView.fingerView.setVisibility(0);
               }
               if (teachingView.tipView != null) {
                  teachingView.tipView.setVisibility(0);
               }
               // Hand offsets are reset so a repeated run starts from its layout position.
               if (teachingView.handView != null) {
                  teachingView.handView.setTranslationX(0.0F);
                  teachingView.handView.setTranslationY(0.0F);
               }
               // The animation is loaded once and then reused; on later runs the existing one is
               // cancelled before it is restarted.
               if (teachingView.fingerAnimation == null) {
                  teachingView.fingerAnimation = AnimationUtils.loadAnimation(teachingView.context, com.welrovan.os14.launcher.R.anim.teaching_finger);
               } else {
                  teachingView.fingerAnimation.cancel();
               }
               if (teachingView.fingerAnimation != null) {
                  // A new end listener is attached on each run, replacing the previous one.
                  teachingView.fingerAnimation.setAnimationListener(new TeachingAnimationEndListener(teachingView));
               }
               if (teachingView.fingerView != null) {
                  teachingView.fingerView.startAnimation(teachingView.fingerAnimation);
               }
            }
            return;
         case 11:
            // copy the current icon shape name to the preview entry
            IconShapeNameSaver saver = (IconShapeNameSaver) this.target;
            // The copy is skipped when this lookup yields null.
            if (a0_2.a(saver.context).c != null) {
               Cursor cursor = saver.resolver.query(
                       ((GridUriProvider) saver.provider.c).buildUri("icon_shape_name"),
                       null, null, null, null);
               if (cursor != null) {
                  // Only the first column of the first row is read; an empty cursor or an empty
                  // name leaves the preview entry unchanged.
                  if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                     String shapeName = cursor.getString(0);
                     if (!TextUtils.isEmpty(shapeName)) {
                        ContentValues values = new ContentValues();
                        values.put("name", shapeName);
                        saver.resolver.update(
                                ((GridUriProvider) saver.provider.c).buildUri("icon_shape_name_preview"),
                                values, null, null);
                     }
                  }
                  // Closed whether or not a row was found.
                  cursor.close();
               }
            }
            return;
         case 12:
            ((SearchActivity) this.target).refresh();
            return;
         case 13:
            AnimatorHolder holder = (AnimatorHolder) this.target;
            File topSitesFile = DeviceSettingsUtil.findFile((SearchActivity) holder.target, "TopSites.txt");
            String topSitesText;
            // A missing file and an empty file are handled alike: both hide the top-sites
            // container.
            if (topSitesFile != null) {
               topSitesText = DeviceSettingsUtil.readFile(topSitesFile);
            } else {
               topSitesText = null;
            }
            // The value returned by g.f0 is stored in topSites and assigned by reference as the
            // adapter's items before the adapter is notified.
            if (!TextUtils.isEmpty(topSitesText)) {
               ((SearchActivity) holder.target).topSitesLayout.container.setVisibility(0);
               ((SearchActivity) holder.target).topSites = com.bumptech.glide.g.f0(topSitesText);
               ((SearchActivity) holder.target).topSitesAdapter.items = ((SearchActivity) holder.target).topSites;
               ((SearchActivity) holder.target).topSitesAdapter.notifyDataSetChanged();
               return;
            }
            ((SearchActivity) holder.target).topSitesLayout.container.setVisibility(8);
            return;
         case 14:
            ClockThemeWidget widget = (ClockThemeWidget) this.target;
            // The update is posted to the widget's own handler only when both the updater and the
            // handler exist; the reschedule below happens either way.
            if (widget.clockUpdater != null && widget.handler != null) {
               widget.handler.post(widget.clockUpdater);
            }

            // runs again every second
            try {
               // Reposting this same instance repeats the tick about every 1000 ms for as long as
               // it stays queued; a failure to post ends the loop without an error.
               widget.postDelayed(this, 1000L);
               return;
            } catch (Exception e) {
               return;
            }
         default:
            // Every actionId other than 0–14 lands here.
            ControlBarView controlBar = (ControlBarView) this.target;
            // Both subclasses get the same dismissal: notify the listener, then clear isShowing
            // and isChanging. Any other ControlBarView stays showing but is still redrawn.
            if (controlBar.isShowing) {
               if (controlBar instanceof VolumeControlView) {
                  if (controlBar.stateListener != null) {
                     controlBar.stateListener.onDismiss();
                  }
                  controlBar.isShowing = false;
                  controlBar.isChanging = false;
               } else if (controlBar instanceof BrightnessControlView) {
                  if (controlBar.stateListener != null) {
                     controlBar.stateListener.onDismiss();
                  }
                  controlBar.isShowing = false;
                  controlBar.isChanging = false;
               }
               controlBar.invalidate();
            }
      }
   }
}
