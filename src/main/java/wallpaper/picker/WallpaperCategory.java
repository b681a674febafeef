/*
 * Base for wallpaper picker categories. Each has a key, an identity and a priority, must supply a
 * wallpaper item and a launch action, and may override package matching, icon, icon size and
 * wallpaper info, whose defaults are false, null, 40 and null. Equality and hashing use only the
 * identity, so two categories of different subclasses with the same identity are equal.
 */
package wallpaper.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import asset.ImageAsset;

import com.android.wallpaper.model.WallpaperInfo;

public abstract class WallpaperCategory {
    public final String identity;
    public final String key;
    public final int priority;

    public WallpaperCategory(String key, String identity, int priority) {
        this.key = key;
        this.identity = identity;
        this.priority = priority;
    }

    public abstract ImageAsset loadWallpaperItem(Context context);

    public abstract void launch(FragmentActivity activity);

    public boolean matchesPackage(String s) {
        return false;
    }

    public Drawable getIcon(Context context) {
        return null;
    }

    public int getIconSize() {
        return 40;
    }

    public WallpaperInfo getWallpaperInfo() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Non-categories, including null, are unequal before identities are compared;
        // TextUtils.equals treats two null identities as equal.
        if (!(obj instanceof WallpaperCategory)) {
            return false;
        } else if (obj == this) {
            return true;
        } else {
            return TextUtils.equals(this.identity, ((WallpaperCategory) obj).identity);
        }
    }

    @Override
    public final int hashCode() {
        String identity = this.identity;
        // With a null identity the hash falls back to the object's default hash.
        return identity == null ? super.hashCode() : identity.hashCode();
    }

    public boolean isInstallable() {
        return false;
    }

    public boolean isActivityBased() {
        // True only for ResolveInfoCategory, which launches an external activity.
        return this instanceof ResolveInfoCategory;
    }

    /** Whether containsPackage may be asked; every category may, the base one holds no package. */
    public boolean supportsPackages() {
        return true;
    }

    /**
     * Delegates to matchesPackage, so a subclass that overrides matchesPackage changes this result
     * too.
     */
    public boolean containsPackage(String packageName) {
        return matchesPackage(packageName);
    }
}
