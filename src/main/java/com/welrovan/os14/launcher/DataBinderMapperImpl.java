/*
 * Turns layout ids and root-view tags into the binding classes for the androidx data-binding
 * library. A framework layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local id from 1 to 41. That local id selects a switch case in getDataBinder, which checks the
 * root view's tag string and constructs the matching binding class. getLayoutId goes the other
 * way, from a tag string to an integer through the InnerLayoutIdLookup table, and
 * convertBrIdToString reads names from the InnerBrLookup table. collectDependencies returns the
 * mappers of the dependency modules. Every lookup table is static, filled once in a static
 * initializer and only read afterwards.
 */
package com.welrovan.os14.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionAllBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionRemoveadBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionUnlockFeatureBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionUnlockThemeBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivitySettingChooseBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockFreeStyleTextClockLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockThemeListViewBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2BindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x4BindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIosBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomTextClockLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetImageViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetMarqueeTextViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetShapeImageViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetTextClockChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetTextViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.DownloadProgressContentDialogBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetAddBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderExpandLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigMainLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionBackgroundBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionGridBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionSwipeActionBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionTitleBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigTabLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigViewPagerBindingImpl;
import com.welrovan.os14.launcher.databinding.LibClockWidgetLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideActivityBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideDialogLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.SearchBindingImpl;
import com.welrovan.os14.launcher.databinding.SuperFolderLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingLandImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WallpaperSelectLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WidgetThemesItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 41 with no gaps and are used only as switch labels in this class. 0 is
   * never assigned because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads
   * 0 as a layout this module does not know.
   */
  private static final int LAYOUT_ACTIVITYPRIMESUBSECTION = 1;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONALL = 2;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD = 3;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE = 4;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME = 5;

  private static final int LAYOUT_ACTIVITYSETTINGCHOOSE = 6;

  private static final int LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT = 7;

  private static final int LAYOUT_CLOCKTHEMELISTVIEW = 8;

  /**
   * The only layout that the View[] overload of getDataBinder also handles. Its binding
   * constructor takes an array of root views, unlike every other binding here.
   */
  private static final int LAYOUT_CLOCKWIDGETIOS = 9;

  /**
   * The 4x2 and 4x4 sizes each get their own local id and binding class, so each has a separate
   * tag to match.
   */
  private static final int LAYOUT_CLOCKWIDGETIOS4X2 = 10;

  private static final int LAYOUT_CLOCKWIDGETIOS4X4 = 11;

  private static final int LAYOUT_CUSTOMTEXTCLOCKLAYOUT = 12;

  private static final int LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD = 13;

  private static final int LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD = 14;

  private static final int LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD = 15;

  private static final int LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD = 16;

  private static final int LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD = 17;

  private static final int LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG = 18;

  private static final int LAYOUT_FLIPWIDGETADD = 19;

  private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 20;

  private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 21;

  private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 22;

  private static final int LAYOUT_FOLDEREXPANDLAYOUT = 23;

  private static final int LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT = 24;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND = 25;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONGRID = 26;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION = 27;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE = 28;

  private static final int LAYOUT_FOLDERSUPERCONFIGTABLAYOUT = 29;

  private static final int LAYOUT_FOLDERSUPERCONFIGVIEWPAGER = 30;

  private static final int LAYOUT_LIBCLOCKWIDGETLAYOUT = 31;

  private static final int LAYOUT_PRIMEGUIDEACTIVITY = 32;

  private static final int LAYOUT_PRIMEGUIDEDIALOGLAYOUT = 33;

  private static final int LAYOUT_SEARCH = 34;

  private static final int LAYOUT_SUPERFOLDERLAYOUT = 35;

  /**
   * One local id covers both the portrait and landscape variants of this layout. getDataBinder
   * chooses between the two binding classes by tag.
   */
  private static final int LAYOUT_THEMEICONSHAPELAYOUT = 36;

  private static final int LAYOUT_THEMESELECTITEMLAYOUT = 37;

  private static final int LAYOUT_THEMESELECTLAYOUT = 38;

  private static final int LAYOUT_WALLPAPERSELECTITEMLAYOUT = 39;

  private static final int LAYOUT_WALLPAPERSELECTLAYOUT = 40;

  private static final int LAYOUT_WIDGETTHEMESITEMLAYOUT = 41;

  /**
   * Keyed by framework layout id, valued by the local ids above. The capacity of 41 matches the 41
   * puts in the static block, so no growth occurs while it fills.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Filled once when the class loads. A layout needs an entry here as well as a switch case: if
    // it has no entry, get returns 0 and both getDataBinder overloads return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_prime_sub_section, LAYOUT_ACTIVITYPRIMESUBSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_all, LAYOUT_ACTIVITYPRIMESUBSECTIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_removead, LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_unlock_feature, LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_prime_sub_section_unlock_theme, LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.activity_setting_choose, LAYOUT_ACTIVITYSETTINGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.clock_free_style_text_clock_layout, LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.clock_theme_list_view, LAYOUT_CLOCKTHEMELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.clock_widget_ios, LAYOUT_CLOCKWIDGETIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.clock_widget_ios_4x2, LAYOUT_CLOCKWIDGETIOS4X2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.clock_widget_ios_4x4, LAYOUT_CLOCKWIDGETIOS4X4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_text_clock_layout, LAYOUT_CUSTOMTEXTCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_widget_image_view_child, LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_widget_marquee_text_view_child, LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_widget_shape_image_view_child, LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_widget_text_clock_child, LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.custom_widget_text_view_child, LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.download_progress_content_dialog, LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.flip_widget_add, LAYOUT_FLIPWIDGETADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.flip_widget_config_item, LAYOUT_FLIPWIDGETCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.flip_widget_config_layout, LAYOUT_FLIPWIDGETCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.flip_widget_item_edit_layout, LAYOUT_FLIPWIDGETITEMEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_expand_layout, LAYOUT_FOLDEREXPANDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_main_layout, LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_section_background, LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_section_grid, LAYOUT_FOLDERSUPERCONFIGSECTIONGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_section_swipe_action, LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_section_title, LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_tab_layout, LAYOUT_FOLDERSUPERCONFIGTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.folder_super_config_view_pager, LAYOUT_FOLDERSUPERCONFIGVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.lib_clock_widget_layout, LAYOUT_LIBCLOCKWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.prime_guide_activity, LAYOUT_PRIMEGUIDEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.prime_guide_dialog_layout, LAYOUT_PRIMEGUIDEDIALOGLAYOUT);
    // Example: the search layout id is stored with value 34, and case 34 in getDataBinder builds
    // SearchBindingImpl when the tag is "layout/search_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.search, LAYOUT_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.super_folder_layout, LAYOUT_SUPERFOLDERLAYOUT);
    // Registered once even though its tag may carry either prefix, because the two variants share
    // this single layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.theme_icon_shape_layout, LAYOUT_THEMEICONSHAPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.theme_select_item_layout, LAYOUT_THEMESELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.theme_select_layout, LAYOUT_THEMESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.wallpaper_select_item_layout, LAYOUT_WALLPAPERSELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.wallpaper_select_layout, LAYOUT_WALLPAPERSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welrovan.os14.launcher.R.layout.widget_themes_item_layout, LAYOUT_WIDGETTHEMESITEMLAYOUT);
  }

  /**
   * Builds the binding for one inflated root view. An unknown layout id returns null without
   * reading the tag. A known id requires a non-null tag equal to the expected string, otherwise an
   * exception is thrown. Example: the search layout id maps to 34, tag "layout/search_0" matches
   * and SearchBindingImpl is returned, while tag "layout/search_1" throws
   * IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put in the static block, which is how
    // unknown layouts are detected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so foreign views
      // are never inspected.
      final Object tag = view.getTag();
      // A null tag fails with a RuntimeException before any comparison, instead of being reported
      // as a mismatched tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 41 has a case, and each case either returns or throws. So the
      // null return after the switch is reached only for layout ids missing from the lookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRIMESUBSECTION: {
          // Calling equals on the string literal means a tag that is not a String simply fails the
          // match and reaches the IllegalArgumentException, with no ClassCastException.
          if ("layout/activity_prime_sub_section_0".equals(tag)) {
            return new ActivityPrimeSubSectionBindingImpl(view, component);
          }
          // The message includes the received tag, so a view passed with the wrong layout id shows
          // which tag it actually carries.
          throw new IllegalArgumentException("The tag for activity_prime_sub_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONALL: {
          // Each remaining case has the same shape: one exact tag string, one binding class,
          // otherwise an IllegalArgumentException naming the layout.
          if ("layout/activity_prime_sub_section_all_0".equals(tag)) {
            return new ActivityPrimeSubSectionAllBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD: {
          if ("layout/activity_prime_sub_section_removead_0".equals(tag)) {
            return new ActivityPrimeSubSectionRemoveadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_removead is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE: {
          if ("layout/activity_prime_sub_section_unlock_feature_0".equals(tag)) {
            return new ActivityPrimeSubSectionUnlockFeatureBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME: {
          if ("layout/activity_prime_sub_section_unlock_theme_0".equals(tag)) {
            return new ActivityPrimeSubSectionUnlockThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGCHOOSE: {
          if ("layout/activity_setting_choose_0".equals(tag)) {
            return new ActivitySettingChooseBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT: {
          if ("layout/clock_free_style_text_clock_layout_0".equals(tag)) {
            return new ClockFreeStyleTextClockLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_free_style_text_clock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKTHEMELISTVIEW: {
          if ("layout/clock_theme_list_view_0".equals(tag)) {
            return new ClockThemeListViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_theme_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKWIDGETIOS: {
          if ("layout/clock_widget_ios_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array. This matches the array the View[] overload would pass for one
            // root.
            return new ClockWidgetIosBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKWIDGETIOS4X2: {
          if ("layout/clock_widget_ios_4x2_0".equals(tag)) {
            // The 4x2 and 4x4 variants take the single view directly, unlike the base
            // clock_widget_ios case above.
            return new ClockWidgetIos4x2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios_4x2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKWIDGETIOS4X4: {
          if ("layout/clock_widget_ios_4x4_0".equals(tag)) {
            return new ClockWidgetIos4x4BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios_4x4 is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTEXTCLOCKLAYOUT: {
          if ("layout/custom_text_clock_layout_0".equals(tag)) {
            return new CustomTextClockLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_text_clock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD: {
          if ("layout/custom_widget_image_view_child_0".equals(tag)) {
            return new CustomWidgetImageViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_image_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD: {
          if ("layout/custom_widget_marquee_text_view_child_0".equals(tag)) {
            return new CustomWidgetMarqueeTextViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_marquee_text_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD: {
          if ("layout/custom_widget_shape_image_view_child_0".equals(tag)) {
            return new CustomWidgetShapeImageViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_shape_image_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD: {
          if ("layout/custom_widget_text_clock_child_0".equals(tag)) {
            return new CustomWidgetTextClockChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_text_clock_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD: {
          if ("layout/custom_widget_text_view_child_0".equals(tag)) {
            return new CustomWidgetTextViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_text_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG: {
          if ("layout/download_progress_content_dialog_0".equals(tag)) {
            return new DownloadProgressContentDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for download_progress_content_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETADD: {
          if ("layout/flip_widget_add_0".equals(tag)) {
            return new FlipWidgetAddBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETCONFIGITEM: {
          if ("layout/flip_widget_config_item_0".equals(tag)) {
            return new FlipWidgetConfigItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_config_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
          if ("layout/flip_widget_config_layout_0".equals(tag)) {
            return new FlipWidgetConfigLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_config_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
          if ("layout/flip_widget_item_edit_layout_0".equals(tag)) {
            return new FlipWidgetItemEditLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_item_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDEREXPANDLAYOUT: {
          if ("layout/folder_expand_layout_0".equals(tag)) {
            // Example: folder_expand_layout maps to local id 23, and only the tag
            // "layout/folder_expand_layout_0" is accepted here.
            return new FolderExpandLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_expand_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT: {
          if ("layout/folder_super_config_main_layout_0".equals(tag)) {
            return new FolderSuperConfigMainLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND: {
          if ("layout/folder_super_config_section_background_0".equals(tag)) {
            return new FolderSuperConfigSectionBackgroundBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONGRID: {
          if ("layout/folder_super_config_section_grid_0".equals(tag)) {
            return new FolderSuperConfigSectionGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION: {
          if ("layout/folder_super_config_section_swipe_action_0".equals(tag)) {
            return new FolderSuperConfigSectionSwipeActionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_swipe_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE: {
          if ("layout/folder_super_config_section_title_0".equals(tag)) {
            return new FolderSuperConfigSectionTitleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGTABLAYOUT: {
          if ("layout/folder_super_config_tab_layout_0".equals(tag)) {
            return new FolderSuperConfigTabLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGVIEWPAGER: {
          if ("layout/folder_super_config_view_pager_0".equals(tag)) {
            return new FolderSuperConfigViewPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBCLOCKWIDGETLAYOUT: {
          // Example: lib_clock_widget_layout maps to local id 31; its root must carry the tag
          // "layout/lib_clock_widget_layout_0".
          if ("layout/lib_clock_widget_layout_0".equals(tag)) {
            return new LibClockWidgetLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_clock_widget_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIMEGUIDEACTIVITY: {
          if ("layout/prime_guide_activity_0".equals(tag)) {
            return new PrimeGuideActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for prime_guide_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIMEGUIDEDIALOGLAYOUT: {
          if ("layout/prime_guide_dialog_layout_0".equals(tag)) {
            return new PrimeGuideDialogLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for prime_guide_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCH: {
          if ("layout/search_0".equals(tag)) {
            return new SearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERFOLDERLAYOUT: {
          if ("layout/super_folder_layout_0".equals(tag)) {
            return new SuperFolderLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for super_folder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEICONSHAPELAYOUT: {
          // The portrait tag is tried first. A tag of "layout-land/theme_icon_shape_layout_0"
          // fails this check, passes the next one and yields the Land binding class.
          if ("layout/theme_icon_shape_layout_0".equals(tag)) {
            return new ThemeIconShapeLayoutBindingImpl(view, component);
          }
          if ("layout-land/theme_icon_shape_layout_0".equals(tag)) {
            return new ThemeIconShapeLayoutBindingLandImpl(view, component);
          }
          // Reached only when the tag matches neither prefix, such as
          // "layout-port/theme_icon_shape_layout_0". The message names the layout without a prefix
          // because either prefix would have been accepted.
          throw new IllegalArgumentException("The tag for theme_icon_shape_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESELECTITEMLAYOUT: {
          if ("layout/theme_select_item_layout_0".equals(tag)) {
            return new ThemeSelectItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESELECTLAYOUT: {
          if ("layout/theme_select_layout_0".equals(tag)) {
            return new ThemeSelectLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERSELECTITEMLAYOUT: {
          if ("layout/wallpaper_select_item_layout_0".equals(tag)) {
            return new WallpaperSelectItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERSELECTLAYOUT: {
          if ("layout/wallpaper_select_layout_0".equals(tag)) {
            return new WallpaperSelectLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTHEMESITEMLAYOUT: {
          // The last case. A new layout needs a constant, a static-block entry, a case here and a
          // tag in InnerLayoutIdLookup, all built from the same name, or its lookup or tag check
          // fails.
          if ("layout/widget_themes_item_layout_0".equals(tag)) {
            return new WidgetThemesItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for widget_themes_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Builds a binding from an array of root views. A null or empty array returns null before any
   * lookup. Only clock_widget_ios has a case here, so any other known layout falls out of the
   * switch and returns null rather than throwing.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same rule as the single-view overload: a local id of 0 means the layout belongs to another
    // module.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag is a RuntimeException, not a mismatch.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: the clock_widget_ios layout id maps to 9, and with tag
        // "layout/clock_widget_ios_0" on views[0] the binding gets the whole array.
        case  LAYOUT_CLOCKWIDGETIOS: {
          if ("layout/clock_widget_ios_0".equals(tag)) {
            // The caller's array is passed straight to the constructor, the same way the
            // single-view overload passes its one-element array.
            return new ClockWidgetIosBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids and for every known layout except clock_widget_ios. Example:
    // the search layout id maps to 34, which has no case here, so null comes back.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an integer through InnerLayoutIdLookup. Null and unknown
   * tags both give 0. Example: "layout/theme_icon_shape_layout_0" and
   * "layout-land/theme_icon_shape_layout_0" return the same integer.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is consulted; no null key is stored there.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing: returning tmpVal directly would throw
    // NullPointerException for a tag missing from the table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, which holds only ids 0 to 3. SparseArray.get returns null
   * for any other id, and that null is passed back unchanged. Example: id 1 gives "icon_shape",
   * while id 4 or -1 gives null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = DataBinderMapperImpl$InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, with a new mapper for each of the 13 dependency modules.
   * Nothing is cached, so repeated calls allocate 13 mappers each time.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 13 equals the number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The mappers appear in the returned list in the order they are added here, starting with the
    // base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.example.search.DataBinderMapperImpl());
    result.add(new com.solririo.iconshape.DataBinderMapperImpl());
    result.add(new com.welrovan.editlib.DataBinderMapperImpl());
    result.add(new com.welrovan.select.DataBinderMapperImpl());
    result.add(new com.welrovan.theme.DataBinderMapperImpl());
    result.add(new com.welrovan.toolboxlib.DataBinderMapperImpl());
    result.add(new com.liblauncher.freestyle.DataBinderMapperImpl());
    result.add(new com.liblauncher.wallpaperwall.DataBinderMapperImpl());
    result.add(new com.tortadex.DataBinderMapperImpl());
    result.add(new com.widgetbox.lib.framewidget.DataBinderMapperImpl());
    // The caller receives a fresh ArrayList, so changes it makes to the list do not affect later
    // calls.
    return result;
  }
}
