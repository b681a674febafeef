/*
 * Builds the font choices for the theme picker. The first is a default option using the
 * framework's headline and body font families. One option follows for each package in the base
 * class's list that defines both families. All options are appended to the base class's state
 * list.
 */
package app.wallpaper.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;

import app.graphics.NativeLibHelper;
import app.resize.ResizeStrategy;

import java.util.ArrayList;

public final class FontProvider extends ResizeStrategy {

    public FontProvider(Context context, NativeLibHelper callback) {
        super(context, callback, "android.theme.customization.font");
    }

    @Override
    public final void prepare() {
        Resources system = Resources.getSystem();
        // Style 0 is Typeface.NORMAL, and both system family names are read from the framework
        // package.
        Typeface headline = Typeface.create(system.getString(system.getIdentifier("config_headlineFontFamily", "string", "android")), 0);
        Typeface body = Typeface.create(system.getString(system.getIdentifier("config_bodyFontFamily", "string", "android")), 0);
        Context context = (Context) this.context;

        ((ArrayList) state).add(new FontOption(null, context.getString(0x7F13019E), headline, body));

        // headline and body are reassigned per package. If a lookup fails partway, that package is
        // skipped and nothing half-built is added.
        for (String option : (ArrayList<String>) (ArrayList) list) {
            // A package without resources, either font string or application info is left out.
            try {
                Resources resources = context.getPackageManager().getResourcesForApplication(option);
                headline = Typeface.create(resources.getString(resources.getIdentifier("config_headlineFontFamily", "string", option)), 0);
                body = Typeface.create(resources.getString(resources.getIdentifier("config_bodyFontFamily", "string", option)), 0);
                PackageManager packageManager = context.getPackageManager();
                ((ArrayList) state).add(new FontOption(option, packageManager.getApplicationInfo(option, 0).loadLabel(packageManager).toString(), headline, body));
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException unused) {
            }
        }
    }
}
