/*
 * Static holder whose initializer builds three interpolators without keeping them, then publishes
 * a single WallpaperSectionsFactory created with 12 as SECTIONS_FACTORY.
 */
package app.wallpaper.motion;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.android.wallpaper.module.WallpaperSectionsFactory;

public abstract class Motion {

    public static final WallpaperSectionsFactory SECTIONS_FACTORY;

    static {
        new LinearInterpolator();
        new DecelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        SECTIONS_FACTORY = new WallpaperSectionsFactory(12);
    }
}
