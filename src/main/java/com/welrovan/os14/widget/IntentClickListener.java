/*
 * Starts the stored intent for a calendar widget. On Marshmallow and later it first checks
 * calendar read permission; without it, the click requests READ_CALENDAR and records the widget on
 * the launcher as mPermissionReqBaseView instead of starting anything.
 */
package com.welrovan.os14.widget;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.welrovan.os14.launcher.Utilities;

import app.controlcenter.panel.AndroidHelpers;
import app.widget2.CalendarWidget;

public final class IntentClickListener implements View.OnClickListener {

   public final CalendarWidget widget;
   public final Intent intent;

   public IntentClickListener(CalendarWidget widget, Intent intent) {
      this.widget = widget;
      this.intent = intent;
   }

   @Override
   public final void onClick(View view) {
      if (Utilities.ATLEAST_MARSHMALLOW) {
         if (AndroidHelpers.checkLauncherCalendarPermission(widget.mLauncher) != PackageManager.PERMISSION_GRANTED) {
            AndroidHelpers.requestLauncherPermissions(widget.mLauncher, new String[]{Manifest.permission.READ_CALENDAR});
            // The intent is not started on this click, even if the permission is granted
            // afterwards.
            widget.mLauncher.mPermissionReqBaseView = widget;
            return;
         }
      }
      // A failure to start, for example when no activity matches, is silently ignored.
      try {
         widget.mLauncher.startActivity(intent);
      } catch (Exception ignored) {
      }
   }
}
