package themes;

import android.content.Context;

/** System bar sizes and switches the theme preview screen reads. */
public final class SystemUtil {
    /** Whether the preview's "more" menu is offered. */
    public static boolean featureEnabled = true;

    private SystemUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
