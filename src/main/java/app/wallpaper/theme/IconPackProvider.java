/*
 * Builds icon-pack choices for the theme picker. Overlay packages are grouped into
 * IconDecorFragment entries by their name minus the last dot segment, and each entry records the
 * package for every icon category it covers. A default entry with framework icons and null
 * packages for all five categories comes first. Grouped entries follow, but only those that cover
 * every category from ContextHelper.iconPackCategories.
 */
package app.wallpaper.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.os.UserHandleCompat;

import util.ContextHelper;
import quicklink.QuickLinkWrapper;
import app.graphics.NativeLibHelper;
import icons.IconUtils;
import app.resize.ResizeStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class IconPackProvider extends ResizeStrategy {
    /**
     * The per-target overlay packages grouped in prepare. The constructor only ever adds empty
     * lists to them.
     */
    public final ArrayList settingsPackages;
    public final ArrayList systemUiPackages;
    public final ArrayList launcherPackages;
    public final ArrayList themePickerPackages;

    public IconPackProvider(Context context, NativeLibHelper callback) {
        super(context, callback, "android.theme.customization.icon_pack.android");
        systemUiPackages = new ArrayList();
        settingsPackages = new ArrayList();
        launcherPackages = new ArrayList();
        themePickerPackages = new ArrayList();

        ContextHelper.iconPackCategories(context);

        UserHandleCompat.getUserHandleForUid(android.os.Process.myUid());
        android.os.Process.myUid();
        systemUiPackages.addAll(new ArrayList());

        android.os.Process.myUid();
        settingsPackages.addAll(new ArrayList());

        android.os.Process.myUid();
        launcherPackages.addAll(new ArrayList());

        android.os.Process.myUid();
        themePickerPackages.addAll(new ArrayList());
    }

    public static IconDecorFragment groupByPackage(String package_, HashMap hashMap, String type) {
        // For "a.b.pack.android" the key is "a.b.pack". A name without a dot makes lastIndexOf
        // return -1, and substring then throws StringIndexOutOfBoundsException.
        String pack = package_.substring(0, package_.lastIndexOf("."));
        IconDecorFragment paper;
        // Gets the existing group for this key or creates one, so overlays for different
        // categories with the same prefix end up in the same entry.
        if (!hashMap.containsKey(pack)) {
            paper = new IconDecorFragment();
            hashMap.put(pack, paper);
        } else {
            paper = (IconDecorFragment) hashMap.get(pack);
        }
        paper.addOverlay(type, package_);
        return paper;
    }

    @Override
    public final void prepare() {
        Context context = (Context) this.context;

        IconDecorFragment defaultOption = new IconDecorFragment();
        defaultOption.title = context.getString(0x7F13019E);
        // The try surrounds the whole loop, so icons loaded before the first failure are kept and
        // the rest are skipped.
        try {
            for (String drawableName : QuickLinkWrapper.iconNames) {
                Drawable drawable = loadDrawable(drawableName, "android");
                defaultOption.icons.add(drawable);
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException unused) {
        }
        // Registers all five categories with no package, which restores the framework defaults.
        defaultOption.addOverlay("android.theme.customization.icon_pack.android", null);
        defaultOption.addOverlay("android.theme.customization.icon_pack.systemui", null);
        defaultOption.addOverlay("android.theme.customization.icon_pack.settings", null);
        defaultOption.addOverlay("android.theme.customization.icon_pack.launcher", null);
        defaultOption.addOverlay("android.theme.customization.icon_pack.themepicker", null);
        ((ArrayList) state).add(defaultOption);

        // Groups keyed by package prefix. Iteration order over HashMap values is unspecified, so
        // the order of offered packs is too.
        HashMap map4 = new HashMap();
        for (String str5 : (ArrayList<String>) (ArrayList) list) {
            IconDecorFragment paper = groupByPackage(str5, map4, "android.theme.customization.icon_pack.android");
            // Only packages from list supply preview icons. The per-target lists below only add
            // overlays.
            try {
                for (String drawableName : QuickLinkWrapper.iconNames) {
                    Drawable drawable2 = loadDrawable(drawableName, str5);
                    paper.icons.add(drawable2);
                }
            } catch (Resources.NotFoundException | PackageManager.NameNotFoundException unused) {
            }
        }
        for (int i = 0; i < systemUiPackages.size(); i++) {
            String str6 = (String) systemUiPackages.get(i);
            IconDecorFragment paper2 = groupByPackage(str6, map4, "android.theme.customization.icon_pack.systemui");
        }
        for (int i2 = 0; i2 < settingsPackages.size(); i2++) {
            String str7 = (String) settingsPackages.get(i2);
            IconDecorFragment paper3 = groupByPackage(str7, map4, "android.theme.customization.icon_pack.settings");
        }
        for (String str8 : (ArrayList<String>) launcherPackages) {
            IconDecorFragment paper4 = groupByPackage(str8, map4, "android.theme.customization.icon_pack.launcher");
        }
        for (String str9 : (ArrayList<String>) themePickerPackages) {
            IconDecorFragment paper5 = groupByPackage(str9, map4, "android.theme.customization.icon_pack.themepicker");
        }
        // only packs that cover every icon category are offered
        for (IconDecorFragment paper6 : (Collection<IconDecorFragment>) map4.values()) {
            // The key set counts each category once, so a group is offered only with as many
            // distinct categories as there are icon-pack categories.
            if (paper6.overlays.keySet().size() == ContextHelper.iconPackCategories(context).length) {
                ((ArrayList) state).add(paper6);
                // The number is state's size after adding, so the first offered pack gets 2
                // because the default option is at index 0.
                paper6.title = context.getString(0x7F130308, Integer.valueOf(((ArrayList) state).size()));
            }
        }
    }

    /**
     * Loads a drawable by name. NameNotFoundException propagates when a non-framework package is
     * missing.
     */
    public final Drawable loadDrawable(String name, String packageName) throws PackageManager.NameNotFoundException {
        Resources system;
        int identifier;
        // Framework icons come straight from system resources, without going through the package
        // manager.
        if ("android".equals(packageName)) {
            system = Resources.getSystem();
            identifier = system.getIdentifier(name, "drawable", packageName);
        } else {
            system = ((Context) context).getPackageManager().getResourcesForApplication(packageName);
            identifier = system.getIdentifier(name, "drawable", packageName);
        }
        return IconUtils.getDrawable(system, identifier);
    }
}
