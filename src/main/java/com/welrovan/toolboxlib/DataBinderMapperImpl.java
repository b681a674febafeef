/*
 * Maps layout resource ids to generated ViewDataBinding classes for seven toolbox layouts. A
 * layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. The
 * view's tag must then equal "layout/<name>_0" before the matching binding is built. Tags resolve
 * back to layout ids through LayoutIdLookup, and BR ids resolve to names through BubbleParticle.
 * The androidx base adapters mapper is listed as a dependency so that its layouts are covered too.
 */
package com.welrovan.toolboxlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.CloverParticle;
import binding.CustomBehavior;
import binding.DandelionParticle;
import binding.FireWormParticle;
import binding.IconDecorFragment;
import binding.RainParticle;
import binding.ThemeLayoutBinding;

import lookup.BubbleParticle;
import lookup.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not handled here.
     */
    private static final int LAYOUT_TOOLBOXITEMVIEW = 1;
    private static final int LAYOUT_TOOLBOXLIBACTIVITYLAYOUT = 2;
    private static final int LAYOUT_TOOLBOXTHEMEITEM = 3;
    private static final int LAYOUT_TOOLBOXTHEMELAYOUT = 4;
    private static final int LAYOUT_TOOLBOXWALLPAPERITEM = 5;
    private static final int LAYOUT_TOOLBOXWALLPAPERLAYOUT = 6;
    private static final int LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT = 7;
    /**
     * Keys are R.layout ids and values are the local constants above; the initial capacity 7
     * matches the entries added below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        // Filled once at class load. A new layout needs an entry here, a constant above and a case
        // in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_item_view, LAYOUT_TOOLBOXITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_lib_activity_layout, LAYOUT_TOOLBOXLIBACTIVITYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_theme_item, LAYOUT_TOOLBOXTHEMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_theme_layout, LAYOUT_TOOLBOXTHEMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_wallpaper_item, LAYOUT_TOOLBOXWALLPAPERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_wallpaper_layout, LAYOUT_TOOLBOXWALLPAPERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_weather_ios14_widget_layout, LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layout id absent from the table yields 0, so the method skips the switch
        // and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A view without a tag fails with RuntimeException even when its layout id is known.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TOOLBOXITEMVIEW: {
                    // Only the "_0" tag for this layout is accepted; any other tag raises
                    // IllegalArgumentException naming the layout and the tag received.
                    if("layout/toolbox_item_view_0".equals(tag)) {
                        return new CloverParticle(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXLIBACTIVITYLAYOUT: {
                    if("layout/toolbox_lib_activity_layout_0".equals(tag)) {
                        return new CustomBehavior(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_lib_activity_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXTHEMEITEM: {
                    if("layout/toolbox_theme_item_0".equals(tag)) {
                        return new DandelionParticle(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_theme_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXTHEMELAYOUT: {
                    if("layout/toolbox_theme_layout_0".equals(tag)) {
                        return new ThemeLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_theme_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXWALLPAPERITEM: {
                    if("layout/toolbox_wallpaper_item_0".equals(tag)) {
                        return new RainParticle(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_wallpaper_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXWALLPAPERLAYOUT: {
                    if("layout/toolbox_wallpaper_layout_0".equals(tag)) {
                        return new IconDecorFragment(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_wallpaper_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBOXWEATHERIOS14WIDGETLAYOUT: {
                    if("layout/toolbox_weather_ios14_widget_layout_0".equals(tag)) {
                        return new FireWormParticle(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbox_weather_ios14_widget_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unknown layout ids, since every local constant 1 to 7 has a case that
        // returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before the lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout the first view must carry a tag, yet no binding is built and null is
        // returned on every path.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null tag or an unknown tag gives 0, the same "no layout" value that the internal
        // lookup uses.
        Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The BR id is passed to BubbleParticle.keys as is, and the result is cast to String.
        String tmpVal = (String) BubbleParticle.keys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds a new one-element list holding the base adapters mapper, which the data
        // binding framework also consults.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
