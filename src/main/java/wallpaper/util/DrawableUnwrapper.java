/*
 * Static one-line wrappers around platform calls. They load a drawable resource, a ripple's first
 * layer and a toolbar child view; set a toolbar's title and navigation description and a window's
 * status bar color; query usage stats and schedule jobs; test network transports; and read
 * usage-stats timestamps or a size's height. Each takes its target as an argument and passes it
 * straight to the platform.
 */
package wallpaper.util;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.NetworkCapabilities;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.widget.Toolbar;

import java.util.List;

public abstract class DrawableUnwrapper {

    public static Drawable loadDrawable(Resources res) {
        // Passing a null theme means theme attributes inside the drawable are not resolved.
        return res.getDrawable(2131232470, null);
    }

    public static Drawable getRippleDrawable(RippleDrawable ripple) {
        // Index 0 is the ripple's first layer, usually its content drawable.
        return ripple.getDrawable(0);
    }

    public static View findToolbarView(Toolbar toolbar) {
        return toolbar.findViewById(2131362391);
    }

    public static void clearToolbarTitle(Toolbar toolbar) {
        toolbar.setTitle(null);
    }

    public static List queryUsageStats(UsageStatsManager manager, long begin, long end) {
        // Interval 4 is UsageStatsManager.INTERVAL_BEST, which lets the system pick the bucket
        // size for the begin and end range.
        return manager.queryUsageStats(4, begin, end);
    }

    public static void scheduleJob(android.app.job.JobScheduler scheduler, JobInfo info) {
        // The result code from schedule is not passed back to the caller.
        scheduler.schedule(info);
    }

    public static void readLastTimeStamp(UsageStats usageStats) {
        usageStats.getLastTimeStamp();
    }

    public static void setNavigationDescription(Toolbar toolbar) {
        toolbar.setNavigationContentDescription(2131951798);
    }

    public static void setClipToOutlineEnabled(View view) {
        // Clipping follows the view's outline provider, for example a rounded background shape.
        view.setClipToOutline(true);
    }

    public static void readFirstTimeStamp(UsageStats usageStats) {
        usageStats.getFirstTimeStamp();
    }

    public static boolean isWifiAware(NetworkCapabilities capabilities) {
        // Transport 5 is NetworkCapabilities.TRANSPORT_WIFI_AWARE.
        return capabilities.hasTransport(5);
    }

    public static boolean isEthernet(NetworkCapabilities capabilities) {
        // Transport 3 is NetworkCapabilities.TRANSPORT_ETHERNET.
        return capabilities.hasTransport(3);
    }

    public static void applyStatusBarColor(Window window) {
        window.setStatusBarColor(-591365);
    }

    public static boolean isLowpan(NetworkCapabilities capabilities) {
        // Transport 6 is NetworkCapabilities.TRANSPORT_LOWPAN.
        return capabilities.hasTransport(6);
    }

    public static boolean isBluetooth(NetworkCapabilities capabilities) {
        // Transport 2 is NetworkCapabilities.TRANSPORT_BLUETOOTH.
        return capabilities.hasTransport(2);
    }

    public static void readLastTimeUsed(UsageStats usageStats) {
        usageStats.getLastTimeUsed();
    }

    public static void readHeight(Size size) {
        size.getHeight();
    }
}
