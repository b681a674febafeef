package com.welrovan.os14.launcher.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * App-level helpers: purchase state (read from the flags the purchase flow stores), Play Store
 * links, sharing, the calendar intent and setting a wallpaper from a resource.
 */
public class AppUtil {
    private static final String TAG = "AppUtil";
    private static final String PLAY_PACKAGE = "com.android.vending";

    /** Bought "prime all" or subscribed; set only by the purchase flow. */
    public static boolean isPrimeUser(Context context) {
        if (context == null) {
            return false;
        }
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("is_purchased", false) || prefs.getBoolean("is_subscribed", false);
    }

    /** Prime users and buyers of "remove ad" see no ads. */
    public static boolean isPrimeAdRemove(Context context) {
        return isPrimeUser(context)
                || (context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_remove_ad", false));
    }

    /** Whether the prime features are unlocked; false for a null context. */
    public static boolean isFeatureUnlock(Context context) {
        return isPrimeUser(context);
    }

    /** A user who installed an earlier version and has since updated. */
    public static boolean isOldUser(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime < info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void setWallpaperByResId(Context context, Resources resources, int resId) {
        try (InputStream in = resources.openRawResource(resId)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "wallpaper not set", e);
        }
    }

    /** Opens the calendar app when one is installed, else the calendar at the current time. */
    public static Intent getCalenderIntent(PackageManager pm) {
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pm.resolveActivity(intent, 0) != null) {
            return intent;
        }
        Uri uri = ContentUris.withAppendedId(CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build(),
                System.currentTimeMillis());
        return new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void gotoGooglePlay(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startView(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** Opens the link in the Play Store app when it is there, else in a browser. */
    public static void gotoGooglePlayByUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(PLAY_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startView(activity, url);
        }
    }

    private static void startView(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app for " + url);
        }
    }

    /** Shares the app's Play Store link through the system chooser. */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
