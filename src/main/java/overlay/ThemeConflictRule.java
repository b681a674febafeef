package overlay;

import android.view.View;

import java.util.HashMap;

import app.wallpaper.theme.CustomThemeSelection;
import app.wallpaper.theme.ThemeOption;
import common.IconDecorSaveListener;
import option.CustomBehavior;
import theme.ThemeBuilder;

/**
 * A theme: its name and overlay packages (category to package) and, in target, the parts its tile
 * previews. Themes with the same packages give the same look, so a new custom theme equal to an
 * offered one conflicts with it.
 */
public abstract class ThemeConflictRule implements CustomBehavior {
    public final String name;
    public final HashMap<String, String> packages;
    public final boolean isDefault;
    public final ThemeBuilder target;

    public ThemeConflictRule(String name, HashMap packages, boolean isDefault, ThemeBuilder target) {
        this.name = name;
        this.packages = packages == null ? new HashMap<>() : packages;
        this.isDefault = isDefault;
        this.target = target;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void bindThumbnailTile(View view) {
        view.setContentDescription(name);
    }

    public boolean matches(ThemeConflictRule other) {
        return other != null && packages.equals(other.packages);
    }

    public boolean isEquivalent(ThemeOption other) {
        return matches(other);
    }

    /** Active when the selection holds exactly this theme's packages. */
    @Override
    public boolean isActive(IconDecorSaveListener manager) {
        return manager instanceof CustomThemeSelection && packages.equals(((CustomThemeSelection) manager).getOptions());
    }
}
