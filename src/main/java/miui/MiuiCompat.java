package miui;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/** What MIUI devices need before an overlay may be drawn. */
public final class MiuiCompat {
    public static final boolean isMiui = !getProperty("ro.miui.ui.version.name").isEmpty();

    private MiuiCompat() {
    }

    /** The MIUI version, 12 for "V12"; 0 off MIUI. */
    public static int getMiuiVersion() {
        String name = getProperty("ro.miui.ui.version.name");
        try {
            return Integer.parseInt(name.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether this app may draw over other apps. */
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    private static String getProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
