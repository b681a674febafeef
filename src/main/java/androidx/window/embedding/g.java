/*
 * Static wrappers around platform calls: one creates a window context for a fixed window type, two
 * read SDK extension versions, and one lists the app's historical process exit reasons.
 */
package androidx.window.embedding;

import android.app.ActivityManager;
import android.content.Context;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class g {
    // 2038 is the application overlay window type
    public static void p(Context context) {
        context.createWindowContext(2038, null);
    }
    // 1000000 is the ad services extension
    public static int w() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
    public static int u() {
        return SdkExtensions.getExtensionVersion(30);
    }
    /**
     * A null package, pid 0 and maxNum 0 ask the platform for every recorded exit reason of the
     * calling app's own package.
     */
    public static List n(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
