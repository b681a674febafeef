/*
 * Resolves intents for the calling app's user through PackageManager and wraps the match in a
 * ResolveIconProvider; the user argument is not consulted. It also keeps a list of activities that
 * callers read only through a copy taken under this object's lock.
 */
package app.icon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

public final class PackageIconProvider extends IconProvider {
    public final ArrayList activities = new ArrayList();
    public final PackageManager packageManager;
    public final Context context;

    public PackageIconProvider(Context context) {
        packageManager = context.getPackageManager();
        this.context = context;
        new MultiActionReceiver(this, 0);
    }

    @Override
    public final IconProvider resolveActivity(Intent intent, UserHandleCompat2 user) {
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
        if (resolveInfo != null) {
            return new ResolveIconProvider(context, resolveInfo);
        }
        return null;
    }

    /**
     * Synchronized and copying, so callers such as MultiActionReceiver iterate a snapshot that
     * later changes to activities do not affect.
     */
    public final synchronized ArrayList getActivities() {
        return new ArrayList(activities);
    }
}
