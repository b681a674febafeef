/*
 * Theme option identified only by its key: equals and hashCode both use the key. Thumbnail
 * binding, equivalence, the active check and the choice of layout all depend on whether the
 * inherited target is set. Without a target, it binds nothing and is never equivalent or active.
 */
package app.wallpaper.theme;

import android.view.View;

import java.util.HashMap;

import common.IconDecorSaveListener;
import overlay.ThemeConflictRule;
import theme.ThemeBuilder;

public final class ThemeOption extends ThemeConflictRule {

    /**
     * Must be non-null, because equals and hashCode dereference it.
     */
    public final String key;

    public ThemeOption(String key, String str2, HashMap hashMap, ThemeBuilder setter) {
        super(str2, hashMap, false, setter);
        this.key = key;
    }

    @Override
    public final void bindThumbnailTile(View view) { 
        // Without a target there is nothing to draw, so the view is left untouched.
        if(!hasTarget()) {
            return;
        }

        super.bindThumbnailTile(view);
    }

    @Override
    public final boolean isEquivalent(ThemeOption other) {
        return hasTarget() && super.isEquivalent(other);
    }

    public final boolean hasTarget() {
        return target != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof ThemeOption)) {
            return false;
        }

        // Only the key is compared. Options with the same key but different targets are equal,
        // which matches hashCode.
        return key.equals(((ThemeOption)obj).key);
    }

    @Override
    public final int getLayoutResId() {
        // Picks one of two app layout resources depending on whether a target is set.
        return hasTarget() ? 0x7F0D031B : 0x7F0D00E6;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final boolean isActive(IconDecorSaveListener listener) {
        return hasTarget() && super.isActive(listener);
    }
}
