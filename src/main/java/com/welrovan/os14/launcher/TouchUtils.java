/*
 * Thin static wrappers around platform calls used for input, widget and app-detail handling. Each
 * one passes fixed values for the arguments its callers never choose.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.view.MotionEvent;
import android.view.View;

public abstract class TouchUtils {
    public static boolean isSecondaryButtonPressed(MotionEvent motionEvent) {
        // Button state 2 is MotionEvent.BUTTON_SECONDARY, so this is true only while the secondary
        // mouse button is held during the event.
        return motionEvent.isButtonPressed(2);
    }

    public static Drawable loadWidgetPreview(AppWidgetProviderInfo appWidgetProviderInfo, Context context) {
        return appWidgetProviderInfo.loadPreviewImage(context, 0);
    }

    public static Drawable loadWidgetIcon(Context context, int i, AppWidgetProviderInfo appWidgetProviderInfo) {
        return appWidgetProviderInfo.loadIcon(context, i);
    }

    public static Drawable getBadgedDrawable(PackageManager packageManager, BitmapDrawable bitmapDrawable, UserHandle userHandle, Rect rect) {
        return packageManager.getUserBadgedDrawableForDensity(bitmapDrawable, userHandle, rect, 0);
    }

    public static void startWidgetConfigure(AppWidgetHost appWidgetHost, Activity activity, int i, int i2) {
        // Here i is the widget id and i2 the request code; no intent flags and no options bundle
        // are passed.
        appWidgetHost.startAppWidgetConfigureActivityForResult(activity, i, 0, i2, null);
    }

    public static void startAppDetails(LauncherApps launcherApps, ComponentName componentName, UserHandle userHandle) {
        // No source bounds and no launch options are given.
        launcherApps.startAppDetailsActivity(componentName, userHandle, null, null);
    }

    public static void resetTranslationZ(View view) {
        // View Z equals elevation plus translationZ, so resetting this leaves the view at its
        // plain elevation.
        view.setTranslationZ(0.0f);
    }
}
