/*
 * Builds the accent-color choices for the theme picker and appends them to the base class's state
 * list. The first entry is a default option taken from one accent package, falling back to
 * framework colors. One further option follows for each package in the base class's list. Every
 * option shares the same icon-pack previews and icon-mask shape, both read from the packages
 * chosen in the current CustomThemeSelection.
 */
package app.wallpaper.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;

import androidx.core.graphics.PathParser;

import app.controlcenter.panel.AndroidHelpers;
import util.ContextHelper;
import quicklink.QuickLinkWrapper;
import app.graphics.NativeLibHelper;
import icons.IconUtils;
import app.resize.ResizeStrategy;

import java.util.ArrayList;

public final class AccentColorProvider extends ResizeStrategy {

    public final CustomThemeSelection config;
    /**
     * The first entry of the list built in the constructor, or null when that list is empty.
     * prepare reads the default option's colors from this package.
     */
    public final String accentPackage;

    public AccentColorProvider(Context context, NativeLibHelper callback, CustomThemeSelection config) {
        // Registers this provider under the accent-color overlay category.
        super(context, callback, "android.theme.customization.accent_color");
        this.config = config;

        int id = android.os.Process.myPid();
        ArrayList info = new ArrayList();
        accentPackage = info.isEmpty() ? null : (String)info.get(0);
    }

    @Override
    public final void prepare() {
        Context context = (Context) this.context;
        ArrayList iconDrawables = new ArrayList();
        CustomThemeSelection config = this.config;
        // The icon pack chosen in the current selection. An empty or missing value falls back to
        // the framework package "android".
        String iconPackPkg = (String) config.getOptions().get("android.theme.customization.icon_pack.android");
        if(TextUtils.isEmpty(iconPackPkg)) {
            iconPackPkg = "android";
        }

        Resources res;
        for (String drawableName: QuickLinkWrapper.iconNames) {
            // Each icon is looked up separately, so a missing drawable skips only that icon. A
            // missing package skips every icon and leaves the list empty.
            try {
                res = context.getPackageManager().getResourcesForApplication(iconPackPkg);
                iconDrawables.add(IconUtils.getDrawable(res, res.getIdentifier(drawableName, "drawable", iconPackPkg)));
            } catch (PackageManager.NameNotFoundException unused) {
            } catch (Resources.NotFoundException unused) {
            }
        }

        // The same selection-or-framework fallback applies to the icon shape package.
        String iconShapePackage = (String) config.getOptions().get("android.theme.customization.adaptive_icon_shape");
        if(TextUtils.isEmpty(iconShapePackage)) {
            iconShapePackage = "android";
        }

        String iconMask = null;
        try {
            res = context.getPackageManager().getResourcesForApplication(iconShapePackage);
            int id = ContextHelper.initFlag;
            // The mask is path data. If the package cannot be found, the mask stays null and no
            // shape is built.
            iconMask = res.getString(res.getIdentifier("config_icon_mask", "string", iconShapePackage));
        } catch (PackageManager.NameNotFoundException ex) {
        }

        ShapeDrawable shapeDrawable = null;
        if(!TextUtils.isEmpty(iconMask)) {
            // Path coordinates are read in a 100 by 100 space and scaled to the drawable's bounds.
            // The intrinsic size is also 100 (0x64) on each side.
            PathShape pathShape = new PathShape(PathParser.createPathFromPathData(iconMask), 100.0F, 100F);
            shapeDrawable = new ShapeDrawable(pathShape);
            shapeDrawable.setIntrinsicHeight(0x64);
            shapeDrawable.setIntrinsicWidth(0x64);
        }

        Resources res2;
        int color;
        int colorDark;
        String packageName = accentPackage;
        Resources system = Resources.getSystem();
        // If either color lookup fails, both colors come from the framework's own accent
        // resources, so the light and dark pair never mixes sources.
        try {
            res2 = context.getPackageManager().getResourcesForApplication(packageName);
            color = AndroidHelpers.getColorById(res2, res2.getIdentifier("accent_device_default_light", "color", packageName));
            colorDark = AndroidHelpers.getColorById(res2, res2.getIdentifier("accent_device_default_dark", "color", packageName));
        } catch (Resources.NotFoundException | PackageManager.NameNotFoundException unused) {
            color = AndroidHelpers.getColorById(system, system.getIdentifier("accent_device_default_light", "color", "android"));
            colorDark = AndroidHelpers.getColorById(system, system.getIdentifier("accent_device_default_dark", "color", "android"));
        }

        // The default option has a null package and its title comes from an app string resource.
        RainParticle option = new RainParticle(
            color, 
            colorDark, 
            null, 
            context.getString(0x7F13019E)
        );
        option.icons.addAll(iconDrawables);
        option.shape = shapeDrawable;

        ((ArrayList) state).add(option);

        // The default option was appended first. Options for installed packages follow in list
        // order.
        ArrayList list_ = (ArrayList) list;
        for (String packageName2 : (ArrayList<String>) list_) {
           
            // A package that lacks resources, either accent color or application info is left out
            // entirely.
            try {
                Resources resources2 = context.getPackageManager().getResourcesForApplication(packageName2);
                int color2 = AndroidHelpers.getColorById(resources2, resources2.getIdentifier("accent_device_default_light", "color", packageName2));
                int colorDark2 = AndroidHelpers.getColorById(resources2, resources2.getIdentifier("accent_device_default_dark", "color", packageName2));
                       
                PackageManager packageManager = context.getPackageManager();
                    
                // The package's app label becomes the option title.
                RainParticle createOption = new RainParticle(
                    color2,  
                    colorDark2,  
                    packageName2,  
                    packageManager.getApplicationInfo(packageName2, 0).loadLabel(packageManager).toString()
                );

                // addAll copies references, so all options share the same Drawable and shape
                // instances.
                createOption.icons.addAll(iconDrawables);
                createOption.shape = shapeDrawable;
                    
                ((ArrayList) state).add(createOption);
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException unused) {
            }
        }
    }
}
