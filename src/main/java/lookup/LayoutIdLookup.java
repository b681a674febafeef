package lookup;

import java.util.HashMap;

import com.welrovan.toolboxlib.R;

/** The toolbox's layout ids by the tag each layout's root carries. */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>(7);

    static {
        keys.put("layout/toolbox_item_view_0", R.layout.toolbox_item_view);
        keys.put("layout/toolbox_lib_activity_layout_0", R.layout.toolbox_lib_activity_layout);
        keys.put("layout/toolbox_theme_item_0", R.layout.toolbox_theme_item);
        keys.put("layout/toolbox_theme_layout_0", R.layout.toolbox_theme_layout);
        keys.put("layout/toolbox_wallpaper_item_0", R.layout.toolbox_wallpaper_item);
        keys.put("layout/toolbox_wallpaper_layout_0", R.layout.toolbox_wallpaper_layout);
        keys.put("layout/toolbox_weather_ios14_widget_layout_0", R.layout.toolbox_weather_ios14_widget_layout);
    }

    private LayoutIdLookup() {
    }
}
