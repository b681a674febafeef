/*
 * Resolves intents through the LauncherApps system service for a given user and wraps each match
 * in a LauncherIconProvider that then loads its icon.
 */
package app.icon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.HashMap;

public class LauncherAppsIconProvider extends IconProvider {
    public final LauncherApps launcherApps;

    public LauncherAppsIconProvider(Context context) {
        new HashMap();
        launcherApps = (LauncherApps) context.getSystemService("launcherapps");
    }

    @Override
    public IconProvider resolveActivity(Intent intent, UserHandleCompat2 user) {
        // Returns null when no activity for that user handles the intent.
        LauncherActivityInfo info = launcherApps.resolveActivity(intent, user.handle);
        if (info != null) {
            return new LauncherIconProvider(info);
        }
        return null;
    }
}
