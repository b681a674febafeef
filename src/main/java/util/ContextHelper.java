package util;

import android.content.Context;
import android.os.UserHandle;

/** Context lookups of the theme providers. */
public final class ContextHelper {
    /** Read by the accent colour provider before it resolves the icon mask. */
    public static int initFlag;

    private ContextHelper() {
    }

    /** The user whose overlays a provider lists. */
    public static UserHandle inspect(Context context) {
        return android.os.Process.myUserHandle();
    }

    /** The overlay categories an icon pack must cover, one per themed part of the system. */
    public static String[] iconPackCategories(Context context) {
        return new String[]{"android.theme.customization.icon_pack.android",
                "android.theme.customization.icon_pack.systemui",
                "android.theme.customization.icon_pack.settings",
                "android.theme.customization.icon_pack.launcher",
                "android.theme.customization.icon_pack.themepicker"};
    }
}
