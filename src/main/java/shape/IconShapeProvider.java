package shape;

import com.android.wallpaper.module.ShapeProvider;
import com.android.wallpaper.module.WallpaperSectionsFactory;

/** The module's section provider: the wallpaper sections factory's controller list. */
public final class IconShapeProvider extends WallpaperSectionsFactory implements ShapeProvider {
    public IconShapeProvider() {
        super(0);
    }
}
