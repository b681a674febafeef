/*
 * Loads the icon of one LauncherActivityInfo and returns it plain or badged, depending on whether
 * the activity belongs to this process's user.
 */
package app.icon;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import icons.IconUtils;

public final class LauncherIconProvider extends IconProvider {
    public final LauncherActivityInfo launcherActivityInfo;

    public LauncherIconProvider(LauncherActivityInfo launcherActivityInfo) {
        this.launcherActivityInfo = launcherActivityInfo;
    }

    @Override
    public final Drawable loadIcon(Context context) {
        UserHandle userHandle = launcherActivityInfo.getUser();
        UserHandleCompat2 user = UserHandleCompat2.of(userHandle);
        Drawable baseDrawable = IconUtils.getIcon(launcherActivityInfo);
        // Equality compares the wrapped UserHandles, so an activity of the current user gets its
        // plain icon, while one from another profile gets getUserBadgedIcon's profile badge.
        if (!UserHandleCompat2.current().equals(user)) {
            return context.getPackageManager().getUserBadgedIcon(baseDrawable, user.handle);
        }
        return baseDrawable;
    }
}
