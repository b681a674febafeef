/*
 * Maps inflated data-binding layouts to their binding classes. A layout resource id is first
 * turned into a small local number through wallpaperLayoutIds. The root view's tag is then checked
 * against the expected "layout/<name>_0" string, and the matching binding is constructed with the
 * view and component. Layouts it does not know produce null, and collectDependencies names four
 * other mappers. convertBrIdToString and getLayoutId answer from the WallpaperTypeNames and
 * LayoutIdMap tables. The table here is static and filled once at class load, so adding a layout
 * means adding a constant, a put and a case together.
 */
package com.welrovan.theme;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ThemeLibSearchLayoutBinding;
import app.binding.DetailTitleBarLayoutBinding;
import app.binding.IconShapeItemBinding;
import app.binding.ThemeMoreItemBinding;
import app.binding.WallpaperNewDetailActivityBinding;
import app.binding.ThemePreItemBinding;
import app.binding.ThemePreviewConfigLayoutBinding;
import app.binding.WpDetailFragmentBinding;
import app.binding.ThemePreviewItemBinding;
import app.binding.WpPreviewItemBinding;
import app.binding.ThemePreviewLayoutBinding;
import app.binding.LiveWallpaperTabActivityBinding;
import app.binding.ThemeTabActivityBinding;
import app.binding.MineTabActivityBinding;
import app.binding.WallpaperCategoryViewBinding;
import app.binding.PlayWallpaperActivityBinding;
import app.binding.SetWallpaperActivityBinding;
import app.binding.WallpaperEachCategoryActivityBinding;
import app.binding.WallpaperFeedItemViewBinding;
import app.binding.SimpleStoreLayoutBinding;
import app.binding.ListLoadingBinding;
import app.binding.ThemeDetailBinding2;
import app.binding.DownloadButtonBinding;
import app.binding.FrameRecyclerBinding;
import app.binding.ImageTextBinding;
import app.binding.ColorPickerBinding;
import app.binding.ShapeItemBinding;
import app.databinding.WallpaperFeedBinding;
import app.databinding.WallpaperPageBinding;
import app.databinding.CardOptionNodeBinding;
import app.databinding.IconDecItemBinding;
import app.databinding.StrokeOptionBinding;

import app.wallpaper.util.LayoutIdMap;
import app.wallpaper.util.WallpaperTypeNames;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 33 with no gaps. They must stay above zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as unknown. Numbers
   * 1 to 25 follow the alphabetical order of their layout names, and 26 to 33 are appended after
   * them.
   */
  private static final int LAYOUT_DETAILTITLEBARLAYOUT = 1;

  private static final int LAYOUT_ICONSHAPEITEM = 2;

  private static final int LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY = 3;

  private static final int LAYOUT_LAYOUTWPDETAILFRAGMENT = 4;

  /**
   * Number 5 is the only layout also handled by the View[] overload of getDataBinder; its binding
   * is constructed from an array of root views.
   */
  private static final int LAYOUT_LAYOUTWPPREVIEWITEM = 5;

  private static final int LAYOUT_LIVEWALLPAPERTABACTIVITY = 6;

  private static final int LAYOUT_MINETABACTIVITY = 7;

  private static final int LAYOUT_PLAYWALLPAPERACTIVITY = 8;

  private static final int LAYOUT_SETWALLPAPERACTIVITY = 9;

  private static final int LAYOUT_SIMPLESTORELAYOUT = 10;

  private static final int LAYOUT_THEMEDETAILLAYOUT = 11;

  /**
   * Bound by FrameRecyclerBinding, whose name does not follow the layout name. Others also differ,
   * such as 11, 13, 24 and 25, so find the case rather than guessing the class from the layout
   * name.
   */
  private static final int LAYOUT_THEMEFEEDVIEW = 12;

  private static final int LAYOUT_THEMELATESTVIEWITEM = 13;

  private static final int LAYOUT_THEMELIBSEARCHLAYOUT = 14;

  private static final int LAYOUT_THEMEMOREITEM = 15;

  private static final int LAYOUT_THEMEPREITEM = 16;

  private static final int LAYOUT_THEMEPREVIEWCONFIGLAYOUT = 17;

  private static final int LAYOUT_THEMEPREVIEWITEM = 18;

  private static final int LAYOUT_THEMEPREVIEWLAYOUT = 19;

  private static final int LAYOUT_THEMETABACTIVITY = 20;

  private static final int LAYOUT_WALLPAPERCATEGORYVIEW = 21;

  private static final int LAYOUT_WALLPAPEREACHCATEGORYACTIVITY = 22;

  private static final int LAYOUT_WALLPAPERFEEDITEMVIEW = 23;

  private static final int LAYOUT_WALLPAPERLATESTVIEWLIST = 24;

  private static final int LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT = 25;

  /**
   * Numbers 26 and 27 are still bound by classes from app.binding.
   */
  private static final int LAYOUT_COLORPICKER = 26;

  private static final int LAYOUT_SHAPEITEM = 27;

  /**
   * From 28 to 33 the bindings come from the app.databinding package.
   */
  private static final int LAYOUT_DIALOGWALLPAPERFEED = 28;

  private static final int LAYOUT_FRAGMENTWALLPAPERPAGE = 29;

  private static final int LAYOUT_CARDOPTIONNODE = 30;

  private static final int LAYOUT_ICONDECITEM = 31;

  /**
   * Bound by app.databinding.ShapeItemBinding, which has the same simple name as the app.binding
   * ShapeItemBinding used for 27.
   */
  private static final int LAYOUT_SHAPECHECKITEM = 32;

  private static final int LAYOUT_STROKEOPTION = 33;


  /**
   * Keyed by R.layout id, with the local number as value. The constructor argument is only a
   * starting capacity: 33 entries are put and the array grows to hold them. It is public static,
   * so entries put elsewhere would also be recognised by getDataBinder.
   */
  public static final SparseIntArray wallpaperLayoutIds = new SparseIntArray(25);

  static {
    // Each put pairs one layout resource with its constant. If a resource were put twice, only the
    // last number would be kept.
    wallpaperLayoutIds.put(R.layout.detail_title_bar_layout, LAYOUT_DETAILTITLEBARLAYOUT);
    wallpaperLayoutIds.put(R.layout.icon_shape_item, LAYOUT_ICONSHAPEITEM);
    wallpaperLayoutIds.put(R.layout.layout_wallpaper_new_detail_activity, LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY);
    wallpaperLayoutIds.put(R.layout.layout_wp_detail_fragment, LAYOUT_LAYOUTWPDETAILFRAGMENT);
    wallpaperLayoutIds.put(R.layout.layout_wp_preview_item, LAYOUT_LAYOUTWPPREVIEWITEM);
    wallpaperLayoutIds.put(R.layout.live_wallpaper_tab_activity, LAYOUT_LIVEWALLPAPERTABACTIVITY);
    wallpaperLayoutIds.put(R.layout.mine_tab_activity, LAYOUT_MINETABACTIVITY);
    wallpaperLayoutIds.put(R.layout.play_wallpaper_activity, LAYOUT_PLAYWALLPAPERACTIVITY);
    wallpaperLayoutIds.put(R.layout.set_wallpaper_activity, LAYOUT_SETWALLPAPERACTIVITY);
    wallpaperLayoutIds.put(R.layout.simple_store_layout, LAYOUT_SIMPLESTORELAYOUT);
    wallpaperLayoutIds.put(R.layout.theme_detail_layout, LAYOUT_THEMEDETAILLAYOUT);
    wallpaperLayoutIds.put(R.layout.theme_feed_view, LAYOUT_THEMEFEEDVIEW);
    wallpaperLayoutIds.put(R.layout.theme_latest_view_item, LAYOUT_THEMELATESTVIEWITEM);
    wallpaperLayoutIds.put(R.layout.theme_lib_search_layout, LAYOUT_THEMELIBSEARCHLAYOUT);
    wallpaperLayoutIds.put(R.layout.theme_more_item, LAYOUT_THEMEMOREITEM);
    wallpaperLayoutIds.put(R.layout.theme_pre_item, LAYOUT_THEMEPREITEM);
    wallpaperLayoutIds.put(R.layout.theme_preview_config_layout, LAYOUT_THEMEPREVIEWCONFIGLAYOUT);
    wallpaperLayoutIds.put(R.layout.theme_preview_item, LAYOUT_THEMEPREVIEWITEM);
    wallpaperLayoutIds.put(R.layout.theme_preview_layout, LAYOUT_THEMEPREVIEWLAYOUT);
    wallpaperLayoutIds.put(R.layout.theme_tab_activity, LAYOUT_THEMETABACTIVITY);
    wallpaperLayoutIds.put(R.layout.wallpaper_category_view, LAYOUT_WALLPAPERCATEGORYVIEW);
    wallpaperLayoutIds.put(R.layout.wallpaper_each_category_activity, LAYOUT_WALLPAPEREACHCATEGORYACTIVITY);
    wallpaperLayoutIds.put(R.layout.wallpaper_feed_item_view, LAYOUT_WALLPAPERFEEDITEMVIEW);
    wallpaperLayoutIds.put(R.layout.wallpaper_latest_view_list, LAYOUT_WALLPAPERLATESTVIEWLIST);
    wallpaperLayoutIds.put(R.layout.wallpaper_preview_bottom_bar_layout, LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT);
    wallpaperLayoutIds.put(R.layout.color_picker, LAYOUT_COLORPICKER);
    wallpaperLayoutIds.put(R.layout.shape_item, LAYOUT_SHAPEITEM);
    wallpaperLayoutIds.put(R.layout.dialog_wallpaper_feed, LAYOUT_DIALOGWALLPAPERFEED);
    wallpaperLayoutIds.put(R.layout.fragment_wallpaper_page, LAYOUT_FRAGMENTWALLPAPERPAGE);
    wallpaperLayoutIds.put(R.layout.card_option_node, LAYOUT_CARDOPTIONNODE);
    wallpaperLayoutIds.put(R.layout.icon_dec_item, LAYOUT_ICONDECITEM);
    wallpaperLayoutIds.put(R.layout.shape_check_item, LAYOUT_SHAPECHECKITEM);
    wallpaperLayoutIds.put(R.layout.stroke_option, LAYOUT_STROKEOPTION);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in
   * wallpaperLayoutIds. It throws RuntimeException when the view has no tag, and
   * IllegalArgumentException when the tag is not the one expected for that layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so the test below separates known layouts, 1 to 33, from unknown
    // ones.
    int localizedLayoutId = wallpaperLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what ties the view to the requested layout here, so an untagged root cannot be
      // bound at all.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DETAILTITLEBARLAYOUT: {
          // Tags are compared with equals, so a tag of another type, or with a suffix other than
          // _0, falls through to the throw.
          if ("layout/detail_title_bar_layout_0".equals(tag)) {
            return new DetailTitleBarLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for detail_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONSHAPEITEM: {
          if ("layout/icon_shape_item_0".equals(tag)) {
            return new IconShapeItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for icon_shape_item is invalid. Received: " + tag);
        }
        // The tag uses the full resource name including its layout_ prefix, giving the doubled
        // form layout/layout_...
        case  LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY: {
          if ("layout/layout_wallpaper_new_detail_activity_0".equals(tag)) {
            return new WallpaperNewDetailActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_wallpaper_new_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWPDETAILFRAGMENT: {
          if ("layout/layout_wp_detail_fragment_0".equals(tag)) {
            return new WpDetailFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_wp_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if ("layout/layout_wp_preview_item_0".equals(tag)) {
            // The single view is wrapped in a one-element array, so this binding is built the same
            // way as in the View[] overload.
            return new WpPreviewItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_wp_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEWALLPAPERTABACTIVITY: {
          if ("layout/live_wallpaper_tab_activity_0".equals(tag)) {
            return new LiveWallpaperTabActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for live_wallpaper_tab_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETABACTIVITY: {
          if ("layout/mine_tab_activity_0".equals(tag)) {
            return new MineTabActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for mine_tab_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYWALLPAPERACTIVITY: {
          if ("layout/play_wallpaper_activity_0".equals(tag)) {
            return new PlayWallpaperActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for play_wallpaper_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETWALLPAPERACTIVITY: {
          if ("layout/set_wallpaper_activity_0".equals(tag)) {
            return new SetWallpaperActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for set_wallpaper_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLESTORELAYOUT: {
          if ("layout/simple_store_layout_0".equals(tag)) {
            return new SimpleStoreLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for simple_store_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEDETAILLAYOUT: {
          if ("layout/theme_detail_layout_0".equals(tag)) {
            // theme_detail_layout is bound by ThemeDetailBinding2.
            return new ThemeDetailBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEFEEDVIEW: {
          if ("layout/theme_feed_view_0".equals(tag)) {
            return new FrameRecyclerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_feed_view is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMELATESTVIEWITEM: {
          if ("layout/theme_latest_view_item_0".equals(tag)) {
            return new ImageTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_latest_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMELIBSEARCHLAYOUT: {
          if ("layout/theme_lib_search_layout_0".equals(tag)) {
            return new ThemeLibSearchLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_lib_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEMOREITEM: {
          if ("layout/theme_more_item_0".equals(tag)) {
            return new ThemeMoreItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREITEM: {
          if ("layout/theme_pre_item_0".equals(tag)) {
            return new ThemePreItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_pre_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREVIEWCONFIGLAYOUT: {
          if ("layout/theme_preview_config_layout_0".equals(tag)) {
            return new ThemePreviewConfigLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_preview_config_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREVIEWITEM: {
          if ("layout/theme_preview_item_0".equals(tag)) {
            return new ThemePreviewItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREVIEWLAYOUT: {
          if ("layout/theme_preview_layout_0".equals(tag)) {
            return new ThemePreviewLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMETABACTIVITY: {
          if ("layout/theme_tab_activity_0".equals(tag)) {
            return new ThemeTabActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_tab_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERCATEGORYVIEW: {
          if ("layout/wallpaper_category_view_0".equals(tag)) {
            return new WallpaperCategoryViewBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_category_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPEREACHCATEGORYACTIVITY: {
          if ("layout/wallpaper_each_category_activity_0".equals(tag)) {
            return new WallpaperEachCategoryActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_each_category_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERFEEDITEMVIEW: {
          if ("layout/wallpaper_feed_item_view_0".equals(tag)) {
            return new WallpaperFeedItemViewBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_feed_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERLATESTVIEWLIST: {
          if ("layout/wallpaper_latest_view_list_0".equals(tag)) {
            return new ListLoadingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_latest_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT: {
          if ("layout/wallpaper_preview_bottom_bar_layout_0".equals(tag)) {
            return new DownloadButtonBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_preview_bottom_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORPICKER: {
          if ("layout/color_picker_0".equals(tag)) {
            return new ColorPickerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for color_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAPEITEM: {
          if ("layout/shape_item_0".equals(tag)) {
            return new ShapeItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for shape_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWALLPAPERFEED: {
          if ("layout/dialog_wallpaper_feed_0".equals(tag)) {
            return new WallpaperFeedBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_wallpaper_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERPAGE: {
          if ("layout/fragment_wallpaper_page_0".equals(tag)) {
            return new WallpaperPageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDOPTIONNODE: {
          if ("layout/card_option_node_0".equals(tag)) {
            return new CardOptionNodeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for card_option_node is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONDECITEM: {
          if ("layout/icon_dec_item_0".equals(tag)) {
            return new IconDecItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for icon_dec_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAPECHECKITEM: {
          if ("layout/shape_check_item_0".equals(tag)) {
            // Written with its full package name because the simple name ShapeItemBinding already
            // refers to the app.binding import used for shape_item.
            return new app.databinding.ShapeItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for shape_check_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STROKEOPTION: {
          if ("layout/stroke_option_0".equals(tag)) {
            return new StrokeOptionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for stroke_option is invalid. Received: " + tag);
        }
      }
    }
    // Layouts not in the table produce null rather than an exception.
    return null;
  }

  /**
   * Builds a binding from several root views, checking only the tag of the first. Only
   * layout_wp_preview_item is handled here; any other known layout falls out of the switch and
   * returns null, like an unknown one.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = wallpaperLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if ("layout/layout_wp_preview_item_0".equals(tag)) {
            return new WpPreviewItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_wp_preview_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Lists four further mappers: the androidx base adapters one and three from other packages. A
   * new list is built on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.solririo.iconshape.DataBinderMapperImpl());
    result.add(new com.tortadex.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates a BR variable id into its name by looking it up in WallpaperTypeNames.names, with
   * the result cast to String.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return (String) WallpaperTypeNames.names.get(localId);
  }

  /**
   * Turns a tag string into a layout resource id through LayoutIdMap.layoutIds. A null tag and a
   * tag not in the map both give 0, so 0 means unknown.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
