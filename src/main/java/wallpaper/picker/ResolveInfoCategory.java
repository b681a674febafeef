/*
 * Category backed by an activity found through a ResolveInfo, with priority 400. Its title is the
 * activity's label and its icon is the activity's icon at size 48. Launching sends SET_WALLPAPER
 * straight to that component. It matches a package when the activity belongs to it, and it
 * supplies no wallpaper item.
 */
package wallpaper.picker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import app.launcher.ColorResolver;
import asset.ImageAsset;

public final class ResolveInfoCategory extends WallpaperCategory {
    public final ResolveInfo resolveInfo;

    public ResolveInfoCategory(Context context, ResolveInfo resolveInfo, String str) {
        // The label is loaded before the field is set because super must run first; the label
        // becomes the key, and str becomes the identity used for equality.
        super(resolveInfo.loadLabel(context.getPackageManager()).toString(), str, 400);
        this.resolveInfo = resolveInfo;
    }

    @Override
    public final boolean matchesPackage(String pkg) {
        return this.resolveInfo.activityInfo.packageName.equals(pkg);
    }

    @Override
    public final Drawable getIcon(Context context) {
        return this.resolveInfo.loadIcon(context.getPackageManager());
    }

    @Override
    public final ImageAsset loadWallpaperItem(Context context) {
        return null;
    }

    @Override
    public final void launch(FragmentActivity activity) {
        ActivityInfo ainfo = this.resolveInfo.activityInfo;
        ComponentName comp = new ComponentName(ainfo.packageName, ainfo.name);
        Intent intent = new Intent("android.intent.action.SET_WALLPAPER");
        intent.setComponent(comp);
        // The explicit component means only that activity receives the intent; request code 0.
        ColorResolver.startForResult(activity, intent, 0);
    }

    @Override
    public final int getIconSize() {
        return 48;
    }
}
