package app.wallpaper.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import app.graphics.NativeLibHelper;
import app.resize.ResizeStrategy;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

/** The icon shape options of the custom theme: the system's shape, then each shape overlay package. */
public final class ShapeProvider extends ResizeStrategy {
    public static final String CATEGORY = "android.theme.customization.adaptive_icon_shape";

    public ShapeProvider(Context context, NativeLibHelper callback) {
        super(context, callback, CATEGORY);
    }

    @Override
    public final void prepare() {
        Context context = (Context) this.context;
        IconDecorFragment option = new IconDecorFragment();
        option.title = context.getString(R.string.default_theme_title);
        option.addOverlay(CATEGORY, null);
        ((ArrayList) state).add(option);
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : (ArrayList<String>) list) {
            try {
                Resources res = packageManager.getResourcesForApplication(packageName);
                // Only a package that holds an icon mask is a shape: any other throws here and is skipped.
                res.getString(res.getIdentifier("config_icon_mask", "string", packageName));
                option = new IconDecorFragment();
                option.title = packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
                option.addOverlay(CATEGORY, packageName);
                ((ArrayList) state).add(option);
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException unused) {
            }
        }
    }
}
