/*
 * Produces the icon for one activity found by PackageManager.resolveActivity, preferring the
 * drawable from the owning app's own resources.
 */
package app.icon;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResolveIconProvider extends IconProvider {
    public final ResolveInfo resolveInfo;
    public final ActivityInfo activityInfo;
    public final PackageManager packageManager;

    /**
     * resolveInfo must describe an activity: its activityInfo is dereferenced at once, so a
     * ResolveInfo without one fails here.
     */
    public ResolveIconProvider(Context context, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
        this.activityInfo = resolveInfo.activityInfo;
        new ComponentName(activityInfo.packageName, activityInfo.name);
        packageManager = context.getPackageManager();
    }

    @Override
    public final Drawable loadIcon(Context context) {
        ResolveInfo resolveInfo = this.resolveInfo;
        Resources resources;
        Drawable drawableForDensity;
        int iconResource = resolveInfo.getIconResource();
        PackageManager packageManager = this.packageManager;
        if (iconResource != 0) {
            try {
                resources = packageManager.getResourcesForApplication(activityInfo.applicationInfo);
                drawableForDensity = resources.getDrawableForDensity(iconResource, 480);
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException ignored) {
                drawableForDensity = null;
            }
        } else {
            drawableForDensity = null;
        }
        if (drawableForDensity == null) {
            drawableForDensity = resolveInfo.loadIcon(packageManager);
        }
        if (drawableForDensity == null) {
            return Resources.getSystem()
                    .getDrawableForDensity(
                            android.R.mipmap.sym_def_app_icon, 480);
        }
        return drawableForDensity;
    }
}
