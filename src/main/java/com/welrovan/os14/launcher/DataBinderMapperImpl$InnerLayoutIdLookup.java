/*
 * Maps each layout tag string, "layout/<name>_0" or "layout-land/<name>_0" for the landscape
 * variant, to an integer that getLayoutId in DataBinderMapperImpl returns. The table is filled
 * once in the static initializer and only read afterwards, and getLayoutId returns 0 for any tag
 * not found here.
 */
package com.welrovan.os14.launcher;

import java.util.HashMap;

abstract class DataBinderMapperImpl$InnerLayoutIdLookup {
    /**
     * An initial capacity of 42 gives 64 buckets and a resize threshold of 48 under the default
     * 0.75 load factor, so the 42 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(42);

    static {
        // Keys must match, character for character, the tag strings that getDataBinder compares
        // against. A mismatch makes getLayoutId return 0 for that tag, even though getDataBinder
        // would still accept the view.
        sKeys.put("layout/activity_prime_sub_section_0", 2131558473);
        sKeys.put("layout/activity_prime_sub_section_all_0", 2131558474);
        sKeys.put("layout/activity_prime_sub_section_removead_0", 2131558475);
        sKeys.put("layout/activity_prime_sub_section_unlock_feature_0", 2131558476);
        sKeys.put("layout/activity_prime_sub_section_unlock_theme_0", 2131558477);
        sKeys.put("layout/activity_setting_choose_0", 2131558481);
        sKeys.put("layout/clock_free_style_text_clock_layout_0", 2131558574);
        sKeys.put("layout/clock_theme_list_view_0", 2131558578);
        sKeys.put("layout/clock_widget_ios_0", 2131558580);
        sKeys.put("layout/clock_widget_ios_4x2_0", 2131558581);
        sKeys.put("layout/clock_widget_ios_4x4_0", 2131558582);
        sKeys.put("layout/custom_text_clock_layout_0", 2131558629);
        sKeys.put("layout/custom_widget_image_view_child_0", 2131558631);
        sKeys.put("layout/custom_widget_marquee_text_view_child_0", 2131558632);
        sKeys.put("layout/custom_widget_shape_image_view_child_0", 2131558633);
        sKeys.put("layout/custom_widget_text_clock_child_0", 2131558634);
        sKeys.put("layout/custom_widget_text_view_child_0", 2131558635);
        sKeys.put("layout/download_progress_content_dialog_0", 2131558679);
        sKeys.put("layout/flip_widget_add_0", 2131558714);
        sKeys.put("layout/flip_widget_config_item_0", 2131558715);
        sKeys.put("layout/flip_widget_config_layout_0", 2131558716);
        sKeys.put("layout/flip_widget_item_edit_layout_0", 2131558719);
        sKeys.put("layout/folder_expand_layout_0", 2131558724);
        sKeys.put("layout/folder_super_config_main_layout_0", 2131558731);
        sKeys.put("layout/folder_super_config_section_background_0", 2131558732);
        sKeys.put("layout/folder_super_config_section_grid_0", 2131558733);
        sKeys.put("layout/folder_super_config_section_swipe_action_0", 2131558734);
        sKeys.put("layout/folder_super_config_section_title_0", 2131558735);
        sKeys.put("layout/folder_super_config_tab_layout_0", 2131558736);
        sKeys.put("layout/folder_super_config_view_pager_0", 2131558737);
        sKeys.put("layout/lib_clock_widget_layout_0", 2131558844);
        sKeys.put("layout/prime_guide_activity_0", 2131559074);
        sKeys.put("layout/prime_guide_dialog_layout_0", 2131559075);
        sKeys.put("layout/search_0", 2131559105);
        sKeys.put("layout/super_folder_layout_0", 2131559153);
        sKeys.put("layout/theme_icon_shape_layout_0", 2131559186);
        // The landscape tag maps to the same integer as the portrait tag above, so getLayoutId
        // cannot tell the two apart. Only getDataBinder separates them, by comparing the tag
        // itself.
        sKeys.put("layout-land/theme_icon_shape_layout_0", 2131559186);
        sKeys.put("layout/theme_select_item_layout_0", 2131559206);
        sKeys.put("layout/theme_select_layout_0", 2131559207);
        sKeys.put("layout/wallpaper_select_item_layout_0", 2131559267);
        sKeys.put("layout/wallpaper_select_layout_0", 2131559268);
        // A layout added to DataBinderMapperImpl needs a key here using the same name and suffix,
        // or getLayoutId returns 0 for its tag.
        sKeys.put("layout/widget_themes_item_layout_0", 2131559295);
    }
}
