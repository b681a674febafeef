/*
 * Handles several unrelated broadcasts in one BroadcastReceiver. The integer type fixed at
 * construction picks the branch, and target is the object that branch casts and updates. The
 * branches cover package changes for a PackageIconProvider, digital clock color, free-style widget
 * creation, the mobile data tile icon, theme unlock, switch widget refresh, feedback list updates
 * and clock ticks. Most branches then check the intent's action themselves, so a matching type
 * alone does not trigger them.
 */
package app.icon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.welrovan.os14.widget.clock.ClockView;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.weather.widget.LiuDigtalClock;

import util.FeatureFlags;
import app.controlcenter.panel.MobileDataTile;
import feedback.FeedbackItem;
import app.freestyle.style.FreeStyleLayerView;
import switches.SwitchWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MultiActionReceiver extends BroadcastReceiver {
    /**
     * The real class depends on type: PackageIconProvider for 0 and 6, LiuDigtalClock for 1,
     * FreeStyleLayerView for 2, a WeakReference to MobileDataTile for 3, ThemeDownloadActivity for
     * 4, SwitchWidget for 5, MainActivity for 7 and ClockView for any other value. A mismatch
     * shows up as a ClassCastException inside onReceive.
     */
    public final Object target;
    public final int type;

    /**
     * Fixes type at 3 and holds the tile only through a WeakReference, so this receiver does not
     * by itself keep the tile from being collected. Case 3 unwraps it and does nothing once it is
     * gone.
     */
    public MultiActionReceiver(MobileDataTile tile) {
        this.type = 3;
        this.target = new WeakReference<>(tile);
    }

    /**
     * The caller must pair target with the class that the chosen type casts it to; nothing is
     * checked here.
     */
    public MultiActionReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0: {
                String action = intent.getAction();
                PackageIconProvider iconProvider = (PackageIconProvider) target;
                UserHandleCompat2.current();
                // The three package actions carry the package in the data URI; for example
                // package:com.foo gives com.foo through getSchemeSpecificPart. An empty or missing
                // name ends handling at once.
                if ("android.intent.action.PACKAGE_CHANGED".equals(action)
                        || "android.intent.action.PACKAGE_REMOVED".equals(action)
                        || "android.intent.action.PACKAGE_ADDED".equals(action)) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    boolean replacing =
                            intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                    if (packageName == null || packageName.length() == 0) {
                        return;
                    }
                    if ("android.intent.action.PACKAGE_CHANGED".equals(action)) {
                        // getActivities returns a copy taken under the provider's lock, so the
                        // loop walks a snapshot.
                        for (Object item : iconProvider.getActivities()) {
                            androidx.exifinterface.media.a_2.z(item);
                            throw null;
                        }
                    } else if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
                        // With EXTRA_REPLACING true, a removal is the first half of an app update
                        // and this branch does nothing.
                        if (!replacing) {
                            for (Object item : iconProvider.getActivities()) {
                                androidx.exifinterface.media.a_2.z(item);
                                throw null;
                            }
                        }
                    } else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                        // Fresh installs and the added half of an update (replacing true) take
                        // separate branches.
                        if (!replacing) {
                            for (Object item : iconProvider.getActivities()) {
                                androidx.exifinterface.media.a_2.z(item);
                                throw null;
                            }
                        } else {
                            for (Object item : iconProvider.getActivities()) {
                                androidx.exifinterface.media.a_2.z(item);
                                throw null;
                            }
                        }
                    }
                } else {
                    // Apps on external storage arrive as a package list in
                    // EXTRA_CHANGED_PACKAGE_LIST, not in the data URI.
                    if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(action)) {
                        intent.getBooleanExtra(Intent.EXTRA_REPLACING, !FeatureFlags.enabled);
                        intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                        for (Object item : iconProvider.getActivities()) {
                            androidx.exifinterface.media.a_2.z(item);
                            throw null;
                        }
                    } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action)) {
                        intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                        intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                        for (Object item : iconProvider.getActivities()) {
                            androidx.exifinterface.media.a_2.z(item);
                            throw null;
                        }
                    }
                }
                break;
            }
            case 1: {
                intent.getAction();
                String color = intent.getStringExtra("extra_color");
                // Only an exact match on Auto, Dark or Light changes the mode, and then exactly
                // one flag is true. For example, Dark gives auto false, dark true and light false.
                // Any other value, or no extra, leaves the mode as it was.
                boolean auto = TextUtils.equals("Auto", color);
                boolean dark = TextUtils.equals("Dark", color);
                boolean light = TextUtils.equals("Light", color);
                LiuDigtalClock view = (LiuDigtalClock) target;
                if (auto || dark || light) {
                    LiuDigtalClock.setAutoColor(view, auto);
                    LiuDigtalClock.setDarkColor(view, dark);
                    LiuDigtalClock.setLightColor(view, light);
                }
                // Runs for every broadcast of this type, even when the color extra is absent or
                // unrecognized.
                view.onWallpaperChange();
                break;
            }
            case 2: {
                if (TextUtils.equals(intent.getAction(), "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
                    FreeStyleLayerView fv = (FreeStyleLayerView) target;
                    // The default is the view's own id, so a broadcast without an appWidgetId
                    // extra also counts as a match; one carrying a different id is ignored.
                    if (intent.getIntExtra("appWidgetId", fv.appWidgetId) == fv.appWidgetId) {
                        fv.onWidgetCreated(fv.appWidgetId);
                    }
                }
                break;
            }
            case 3: {
                MobileDataTile tile = ((WeakReference<MobileDataTile>) target).get();
                if (tile != null) {
                    boolean connected = false;
                    // If the lookup for network type 0 throws, or returns null so that isConnected
                    // throws, the catch leaves connected false and the tile shows the disconnected
                    // icon.
                    try {
                        connected = tile.connectivityManager.getNetworkInfo(0).isConnected();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Index 1 of iconResIds is the connected icon and index 0 the disconnected
                    // one.
                    tile.icon.setImageResource(tile.iconResIds[connected ? 1 : 0]);
                }
                break;
            }
            case 4: {
                ThemeDownloadActivity activity = (ThemeDownloadActivity) target;
                // The expected action is built from the activity's package name, so with a package
                // a.b only a.b.PRIME_THEME_UNLOCK_ACTION matches.
                if (TextUtils.equals(intent.getAction(), activity.getPackageName() + ".PRIME_THEME_UNLOCK_ACTION")) {
                    KKStoreTabHostActivity.onPrimeThemeUnlocked(context);
                }
                break;
            }
            case 5: {
                if (intent != null) {
                    // A missing WidgetId extra reads as 0, so such a broadcast only reaches a
                    // widget whose widgetId is 0.
                    int widgetId = intent.getIntExtra("WidgetId", 0);
                    SwitchWidget widget = (SwitchWidget) target;
                    if (widget.widgetId == widgetId) {
                        if (TextUtils.equals(intent.getAction(), "com.welrovan.os14..switchwidget.ACTION_SWITCH_WIDGET_UPDATE")) {
                            widget.update();
                        }
                    }
                }
                break;
            }
            case 6: {
                String action = intent.getAction();
                PackageIconProvider provider = (PackageIconProvider) target;
                // Same package handling as case 0, differing only in reading the current user
                // through Process.myUserHandle directly. Keep the two branches in step when
                // changing either.
                android.os.Process.myUserHandle();
                if ("android.intent.action.PACKAGE_CHANGED".equals(action)
                        || "android.intent.action.PACKAGE_REMOVED".equals(action)
                        || "android.intent.action.PACKAGE_ADDED".equals(action)) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    boolean replacing =
                            intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                    if (packageName == null || packageName.length() == 0) {
                        return;
                    }
                    if ("android.intent.action.PACKAGE_CHANGED".equals(action)) {
                        for (Object item : provider.getActivities()) {
                            androidx.exifinterface.media.a_2.z(item);
                            throw null;
                        }
                    } else if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
                        if (!replacing) {
                            for (Object item : provider.getActivities()) {
                                androidx.exifinterface.media.a_2.z(item);
                                throw null;
                            }
                        }
                    } else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                        if (!replacing) {
                            for (Object item : provider.getActivities()) {
                                androidx.exifinterface.media.a_2.z(item);
                                throw null;
                            }
                        } else {
                            for (Object item : provider.getActivities()) {
                                androidx.exifinterface.media.a_2.z(item);
                                throw null;
                            }
                        }
                    }
                } else {
                    if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(action)) {
                        intent.getBooleanExtra(Intent.EXTRA_REPLACING, !FeatureFlags.enabled);
                        intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                        for (Object item : provider.getActivities()) {
                            androidx.exifinterface.media.a_2.z(item);
                            throw null;
                        }
                    } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action)) {
                        intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                        intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
                        for (Object item : provider.getActivities()) {
                            androidx.exifinterface.media.a_2.z(item);
                            throw null;
                        }
                    }
                }
                break;
            }
            case 7: {
                if (TextUtils.equals(intent.getAction(), GetFeedBackService.ACTION_FEEDBACK)) {
                    String json = intent.getStringExtra("data");
                    if (!TextUtils.isEmpty(json)) {
                        MainActivity main = (MainActivity) target;
                        // Parsed items are inserted at index 0, ahead of the entries already
                        // shown.
                        main.feedbackList.addAll(0, com.bumptech.glide.f.J(json));
                        // The largest time over the whole list, old and new entries alike, is
                        // saved under the time key; with times 5, 9 and 7 it stores 9. Because
                        // maxTime starts at 0, a list whose times are all zero or negative stores
                        // 0. commit writes synchronously on this thread.
                        if (!main.feedbackList.isEmpty()) {
                            long maxTime = 0;
                            for (FeedbackItem item : (ArrayList<FeedbackItem>) main.feedbackList) {
                                if (maxTime < item.time) {
                                    maxTime = item.time;
                                }
                            }
                            main.preferencesEditor.putLong("time", maxTime).commit();
                        }
                        // The list is refreshed only when the data extra held non-empty text.
                        main.adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            default: {
                // Reached for any type outside 0 to 7.
                ClockView cv = (ClockView) target;
                Handler h = cv.handler;
                if (h != null) {
                    clock.ClockRunnable r = cv.tickRunnable;
                    if (r != null) {
                        // Removing before posting leaves a single pending tick. Repeated
                        // broadcasts then run it once now instead of stacking extra copies in the
                        // queue.
                        h.removeCallbacks(r);
                        h.post(r);
                    }
                }
                break;
            }
        }
    }
}
