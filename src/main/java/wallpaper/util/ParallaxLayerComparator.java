/*
 * Orders parallax layers by ascending oz, returning exactly -1, 0 or 1.
 */
package wallpaper.util;

import com.xlib.mesh3dparallax.data.LiveWallpaperConfig;

import java.util.Comparator;

public final class ParallaxLayerComparator implements Comparator {
    @Override
    public final int compare(Object l, Object r) {
        LiveWallpaperConfig.ParallaxLayerOptions left = (LiveWallpaperConfig.ParallaxLayerOptions) l;
        LiveWallpaperConfig.ParallaxLayerOptions right = (LiveWallpaperConfig.ParallaxLayerOptions) r;
        // Float.compare places NaN after every number and -0.0 before 0.0, unlike the < operator.
        return Float.compare(left.oz, right.oz) < 0 ? -1 : Float.compare(left.oz, right.oz) == 0 ? 0 : 1;
    }
}
