/*
 * Static lookup table from layout tag names of the form layout/<name>_0 to integer layout resource
 * ids, filled once when the class loads. Most entries use fixed numeric ids; the last eight come
 * from generated R.layout fields.
 */
package app.wallpaper.util;

import java.util.HashMap;

import app.effect.ResourceHelpers;

public abstract class LayoutIdMap
{
    /**
     * Raw HashMap, so keys and values are untyped; callers get Integer values and must cast them.
     */
    public static final HashMap layoutIds;
    
    static {
        // An initial capacity of 25 is below the 33 pairs supplied, so the map resizes while
        // loading; this affects only speed.
        layoutIds = new HashMap(25);
        // Each call hands ResourceHelpers two id and name pairs with the map as second argument;
        // the literal ids must equal the generated ids of these layouts.
        ResourceHelpers.putMapEntries(2131558657, LayoutIdMap.layoutIds, "layout/detail_title_bar_layout_0", 2131558809, "layout/icon_shape_item_0");
        ResourceHelpers.putMapEntries(2131558836, LayoutIdMap.layoutIds, "layout/layout_wallpaper_new_detail_activity_0", 2131558837, "layout/layout_wp_detail_fragment_0");
        ResourceHelpers.putMapEntries(2131558838, LayoutIdMap.layoutIds, "layout/layout_wp_preview_item_0", 2131558881, "layout/live_wallpaper_tab_activity_0");
        ResourceHelpers.putMapEntries(2131558911, LayoutIdMap.layoutIds, "layout/mine_tab_activity_0", 2131559005, "layout/play_wallpaper_activity_0");
        ResourceHelpers.putMapEntries(2131559123, LayoutIdMap.layoutIds, "layout/set_wallpaper_activity_0", 2131559145, "layout/simple_store_layout_0");
        ResourceHelpers.putMapEntries(2131559178, LayoutIdMap.layoutIds, "layout/theme_detail_layout_0", 2131559183, "layout/theme_feed_view_0");
        ResourceHelpers.putMapEntries(2131559189, LayoutIdMap.layoutIds, "layout/theme_latest_view_item_0", 2131559190, "layout/theme_lib_search_layout_0");
        ResourceHelpers.putMapEntries(2131559194, LayoutIdMap.layoutIds, "layout/theme_more_item_0", 2131559196, "layout/theme_pre_item_0");
        ResourceHelpers.putMapEntries(2131559200, LayoutIdMap.layoutIds, "layout/theme_preview_config_layout_0", 2131559202, "layout/theme_preview_item_0");
        ResourceHelpers.putMapEntries(2131559203, LayoutIdMap.layoutIds, "layout/theme_preview_layout_0", 2131559210, "layout/theme_tab_activity_0");
        ResourceHelpers.putMapEntries(2131559235, LayoutIdMap.layoutIds, "layout/wallpaper_category_view_0", 2131559241, "layout/wallpaper_each_category_activity_0");
        ResourceHelpers.putMapEntries(2131559243, LayoutIdMap.layoutIds, "layout/wallpaper_feed_item_view_0", 2131559250, "layout/wallpaper_latest_view_list_0");
        // From here, single entries are added with put directly, name as key and id as value.
        LayoutIdMap.layoutIds.put("layout/wallpaper_preview_bottom_bar_layout_0", 2131559262);
        // Ids taken from R follow resource regeneration, unlike the literal numbers above.
        LayoutIdMap.layoutIds.put("layout/color_picker_0", com.welrovan.os14.launcher.R.layout.color_picker);
        LayoutIdMap.layoutIds.put("layout/shape_item_0", com.welrovan.os14.launcher.R.layout.shape_item);
        LayoutIdMap.layoutIds.put("layout/dialog_wallpaper_feed_0", com.welrovan.os14.launcher.R.layout.dialog_wallpaper_feed);
        LayoutIdMap.layoutIds.put("layout/fragment_wallpaper_page_0", com.welrovan.os14.launcher.R.layout.fragment_wallpaper_page);
        LayoutIdMap.layoutIds.put("layout/card_option_node_0", com.welrovan.os14.launcher.R.layout.card_option_node);
        LayoutIdMap.layoutIds.put("layout/icon_dec_item_0", com.welrovan.os14.launcher.R.layout.icon_dec_item);
        LayoutIdMap.layoutIds.put("layout/shape_check_item_0", com.welrovan.os14.launcher.R.layout.shape_check_item);
        LayoutIdMap.layoutIds.put("layout/stroke_option_0", com.welrovan.os14.launcher.R.layout.stroke_option);
    }
}
