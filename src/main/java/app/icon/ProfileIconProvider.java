/*
 * Variant of LauncherAppsIconProvider that looks up its own LauncherApps service instance and
 * resolves intents per user through it. It gives a LauncherIconProvider on a match and null
 * otherwise.
 */
package app.icon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.HashMap;

public final class ProfileIconProvider extends LauncherAppsIconProvider {
    public final LauncherApps launcherApps2;

    public ProfileIconProvider(Context context) {
        super(context);
        new HashMap();
        launcherApps2 = (LauncherApps) context.getSystemService("launcherapps");
    }

    @Override
    public final IconProvider resolveActivity(Intent intent, UserHandleCompat2 user) {
        LauncherActivityInfo info = launcherApps2.resolveActivity(intent, user.handle);
        if (info != null) {
            return new LauncherIconProvider(info);
        }
        return null;
    }
}
