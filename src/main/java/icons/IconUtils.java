package icons;

import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Loads icons from app and icon-pack resources. */
public final class IconUtils {
    private IconUtils() {
    }

    /** The drawable of the resources; throws Resources.NotFoundException for a missing id. */
    public static Drawable getDrawable(Resources res, int id) {
        return res.getDrawable(id, null);
    }

    public static Drawable getIcon(LauncherActivityInfo info) {
        return info.getIcon(0);
    }
}
