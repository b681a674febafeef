/*
 * Animation listener with two modes chosen by the constructor: mode 0 starts an app once the
 * animation ends, and mode 1 manages the apps-customize host during a workspace transition. In
 * mode 0 the end callback tries a direct startActivity with a custom animation, or a profile-aware
 * launch through LauncherAppsCompat. When that launch throws a SecurityException for the Settings
 * component, it retries with the generic settings action. Otherwise it resets the drag layer
 * circle and may show a toast. In mode 1 the start callback resets and shows the host, and the end
 * callback notifies both views that the transition ended and hides the search bar.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welrovan.os14.launcher.compat.LauncherAppsCompat;
import com.welrovan.os14.launcher.compat.UserHandleCompat;

final class Launcher$60 extends AnimatorListenerAdapter {
   /**
    * Holds the Intent in mode 0 and the AppsCustomizeTabHost in mode 1, so the casts in the
    * callbacks must match phase.
    */
   final Object intentOrHost;
   final Object userOrView;
   final Launcher owner;
   /**
    * In mode 0 this chooses a direct startActivity over a per-profile launch; in mode 1 it is the
    * animated flag passed to the transition-end callbacks.
    */
   final boolean normalStart;
   // 0: launch an app once the animation ends, 1: apps customize transition
   public final int phase;

   /**
    * Mode 0 constructor; the user is only read when normalStart is false.
    */
   public Launcher$60(Launcher launcher, boolean normalStart, Intent intent, UserHandleCompat user) {
      super();
      this.phase = 0;
      this.owner = launcher;
      this.normalStart = normalStart;
      this.intentOrHost = intent;
      this.userOrView = user;
   }

   /**
    * Mode 1 constructor; the host and workspace go into the shared Object fields.
    */
   public Launcher$60(Launcher launcher, AppsCustomizeTabHost host, Workspace workspace, boolean animated) {
      super();
      this.phase = 1;
      this.owner = launcher;
      this.intentOrHost = host;
      this.userOrView = workspace;
      this.normalStart = animated;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Any phase other than 0 takes the default branch, so mode 1 runs the transition-end code.
      switch(this.phase) {
      case 0: {
         Intent intent = (Intent)this.intentOrHost;
         Launcher launcher = this.owner;
         super.onAnimationEnd(animator);

         try {
            if(this.normalStart) {
               ActivityOptions options = ActivityOptions.makeCustomAnimation(launcher.getApplicationContext(), 0, 2130772018);
               launcher.startActivity(intent, options.toBundle());
               // Returning here skips the failure handling below, which only runs when no launch
               // succeeded.
               return;
            }

            LauncherAppsCompat.getInstance(launcher).startActivityForProfile(intent.getComponent(), (UserHandleCompat)this.userOrView, intent.getSourceBounds(), null);
            return;
         } catch (SecurityException securityException) {
            // Retry a blocked Settings launch through the generic settings action
            if(intent.getComponent() != null && TextUtils.equals(intent.getComponent().flattenToString(), "com.android.settings/com.android.settings.Settings")) {
               Intent settingsIntent = new Intent("android.settings.SETTINGS");
               settingsIntent.setFlags(270532608);
               // The generic settings intent is tried only when Launcher.isAppLock returns false
               // for the component; otherwise control falls through to the failure handling.
               if(!Launcher.isAppLock(launcher, intent.getComponent())) {
                  try {
                     launcher.startActivity(settingsIntent, ActivityOptions.makeCustomAnimation(launcher.getApplicationContext(), 0, 2130772018).toBundle());
                     return;
                  } catch (Exception ignored) {
                  }
               }
            }
         } catch (ActivityNotFoundException | NullPointerException ignored) {
         }

         // Reached after any failed launch: ActivityNotFoundException, NullPointerException, a
         // SecurityException not rescued above, or an exception from the retry.
         if(Launcher.accessDragLayer(launcher) != null) {
            Launcher.accessDragLayer(launcher).setCircleRadius(0);
         }

         // With no data URI a generic toast is shown, a scheme starting with "tel" gets a
         // different message, and any other scheme shows nothing.
         Uri data = intent.getData();
         if(data == null) {
            Toast.makeText(launcher, 2131951690, 0).show();
            return;
         }

         String scheme = data.getScheme();
         if(scheme != null && scheme.startsWith("tel")) {
            Toast.makeText(LauncherApplication.getContext(), 2131953796, 0).show();
         }
         return;
      }
      default: {
         Launcher launcher = this.owner;
         View view = (View)this.userOrView;
         boolean animated = this.normalStart;
         // The workspace is told the transition ended before the host is.
         launcher.dispatchOnLauncherTransitionEnd(view, animated, false);
         launcher.dispatchOnLauncherTransitionEnd((AppsCustomizeTabHost)this.intentOrHost, animated, false);
         SearchDropTargetBar searchBar = launcher.mSearchDropTargetBar;
         if(searchBar != null) {
            searchBar.hideSearchBar();
         }

         System.currentTimeMillis();
      }
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      // Only mode 1 overrides the start callback; mode 0 keeps the adapter's default behaviour.
      switch(this.phase) {
      case 1:
         System.currentTimeMillis();
         // Before the animation plays, the host is returned to zero offset, made visible (0 is
         // View.VISIBLE) and raised above its siblings.
         View host = (AppsCustomizeTabHost)this.intentOrHost;
         host.setTranslationX(0.0F);
         host.setTranslationY(0.0F);
         host.setVisibility(0);
         host.bringToFront();
         return;
      default:
         super.onAnimationStart(animator);
      }
   }
}
