/*
 * Handles three callbacks for whichever FrameLayout it wraps. Each callback casts owner to a
 * different type: onAlarm and onDropDownItemClick expect a Folder, and onComplete expects an
 * AppsCustomizeTabHost. An instance must therefore be built with the layout that matches the
 * callback it will receive. onComplete saves the flipped drawer sort mode, updates the toggle icon
 * and may force the drawer orientation before resizing the view pager inset. The drop-down handler
 * picks an action by item id: add apps, sort the folder, or choose its background color.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.preference.CheckBoxPreference;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import dropdown.SortToggleCompleteListener;
import com.android.wallpaper.module.LauncherPrimeUtil;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.Themes;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.welrovan.os14.launcher.widget.SimpleSpinner$OnDropDownListener;

import java.util.ArrayList;
import java.util.Set;

final class Folder$5 implements OnAlarmListener, SimpleSpinner$OnDropDownListener, SortToggleCompleteListener {
    /**
     * Owner view, cast differently per callback; a mismatched type fails with ClassCastException
     * at the cast.
     */
    final FrameLayout owner;

    public Folder$5(FrameLayout layout) {
        owner = layout;
    }

    @Override
    public void onAlarm() {
        ((Folder)owner).completeDragExit();
    }

    @Override
    public void onComplete() {
        AppsCustomizeTabHost aApp = ((AppsCustomizeTabHost)owner);
        // Toggles the apps sort mode between 5 and 0
        boolean is_open = SettingData.getAppsSort(owner.getContext()) != 5;

        // is_open means the new mode is 5: a stored 0, or any other non-5 value, becomes 5, and a
        // stored 5 becomes 0.
        SettingData.setAppsSort(AppsCustomizeTabHost.getHostContext(aApp), is_open ? 5 : 0);
        // In mode 5 the toggle's theme tint is removed; in mode 0 the theme color is applied
        // again.
        if(is_open) {
            aApp.mColorSortView.clearColorFilter();
        } else {
            Themes.updateViewThemeColor(AppsCustomizeTabHost.getHostContext(aApp), aApp.mColorSortView);
        }
        aApp.mColorSortView.setImageResource(is_open ? R.drawable.v_drawer_sort_toggle_open : R.drawable.v_drawer_sort_toggle_close);

        boolean isChangeStyle = false;
        // Orientation may only be forced when switching to mode 5 and the launcher model is
        // neither of the two plugin packages.
        if(is_open&&!SettingData.getLauncherModel(owner.getContext()).equals("com.welrovan.os14.launcher.s10.plugin")&&!SettingData.getLauncherModel(owner.getContext()).equals("com.welrovan.os14.launcher.os.plugin")){
            String drawerOrientation = SettingData.getDrawerOrientation(AppsCustomizeTabHost.getHostContext(aApp));
            // N Style and Horizontal are kept as they are; any other stored orientation is
            // replaced by N Style, and isChangeStyle records this so the inset below uses the 50dp
            // height.
            if("N Style".equals(drawerOrientation)||"Horizontal".equals(drawerOrientation)){

            }else {
                SettingData.setDrawerOrientation(AppsCustomizeTabHost.getHostContext(aApp), "N Style");
                isChangeStyle = true;
            }
            AppsCustomizeTabHost.setShowDotsIndicator((AppsCustomizeTabHost) owner, true);
        }else {
            // This setting stands only when the nav bar or view pager is null; otherwise the block
            // below sets the indicator again.
            AppsCustomizeTabHost.setShowDotsIndicator((AppsCustomizeTabHost) owner, false);
        }
        if(((AppsCustomizeTabHost)owner).mNavBar!=null&&AppsCustomizeTabHost.getViewPager((AppsCustomizeTabHost) owner)!=null) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) ((AppsCustomizeTabHost) owner).mNavBar.getLayoutParams();
            DisplayMetrics dm = owner.getContext().getResources().getDisplayMetrics();
            // Extra room for the dots indicator: 50dp when N Style is in effect and 0 otherwise,
            // converted with DynamicGrid.pxFromDp.
            int height = 0;

            if(isChangeStyle){
                height = DynamicGrid.pxFromDp(50, dm);
                AppsCustomizeTabHost.setShowDotsIndicator((AppsCustomizeTabHost) owner, true);
            }else {
                // Without a forced change, mode 5 reads the stored orientation, which on the
                // plugin models was never touched. Only N Style gets the 50dp height.
                if(is_open) {
                    if(SettingData.getDrawerOrientation(owner.getContext()).equals("N Style")){
                        height = DynamicGrid.pxFromDp(50, dm);
                        AppsCustomizeTabHost.setShowDotsIndicator((AppsCustomizeTabHost) owner, true);
                    }else {
                        height = DynamicGrid.pxFromDp(0, dm);
                        AppsCustomizeTabHost.setShowDotsIndicator((AppsCustomizeTabHost) owner, false);
                    }
                }else {
                    height = DynamicGrid.pxFromDp(0, dm);
                    AppsCustomizeTabHost.setShowDotsIndicator((AppsCustomizeTabHost) owner, false);
                }
            }

            // Inset is the indicator height plus the nav bar's layout height; for example a 120px
            // nav bar with N Style gives pxFromDp(50) + 120.
            AppsCustomizeTabHost.getViewPager((AppsCustomizeTabHost) owner).setInsert(height + layoutParams1.height);
        }
    }

    @Override
    public void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item) {
        Folder folder = (Folder) owner;
        switch (item.id) {

            // Add apps: does nothing while adding apps is locked. When the desktop lock is on and
            // UIUtil.isUnlockOver5Minute is true, the lock dialog is shown instead of the request.
            case 0:
                if (!LauncherPrimeUtil.isAddAppsLocked((Activity) folder.mLauncher)) {
                    if (SettingData.getDesktopLockDesktop(folder.getContext()) && UIUtil.isUnlockOver5Minute()) {
                        UIUtil.showDesktopLockDialog(folder.getContext(), ((Launcher) folder.mLauncher).isAlreadyOpenLockDialog);
                        folder.getContext();
                        CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                    } else {
                        folder.getContext();
                        CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                        ((Launcher)folder.mLauncher).requestAddAppsToFolder(folder.mInfo);
                    }
                }
                break;
            case 1:
                Set<String> folderItemSortList = SettingData.getFolderSortSet(folder.getContext());
                // The id is stored as its decimal string, for example 42 becomes "42". The
                // contains check skips the write when the folder is already recorded as sorted.
                if (!folderItemSortList.contains(folder.mInfo.id + "")) {
                    folderItemSortList.add(folder.mInfo.id + "");
                    SettingData.setFolderSortSet(folder.getContext(), folderItemSortList);
                }
                // Contents are sorted first. The content view is then marked dirty and reverted so
                // the rearrange rebuilds placement from the new order.
                Folder.sortItems(folder, folder.mInfo.contents);
                if (folder.mContent != null) {
                    folder.mContent.setItemPlacementDirty(true);
                    folder.mContent.revertState();
                    folder.mItemsInvalidated = true;
                }
                Folder.rearrangeItems(folder);
                // App-library folders also pass the reordered views, in reading order, to their
                // outer folder; the listener is cast to OSAppLibraryOuterFolder.
                if (folder.isOSAppLibraryFolder) {
                    if (folder.updateAppLibraryFolderListener != null) {
                        ArrayList<View> items = folder.getItemsInReadingOrder();
                        ((OSAppLibraryOuterFolder) folder.updateAppLibraryFolderListener).updateAppLibraryFolder(items);
                    }
                }
                Folder.refreshSortState(folder);
                break;
            case 2:
                // The picker starts from the saved folder color with alpha and hex input enabled.
                // Changes go to Folder$5$1 in mode 0. Item ids other than 0 to 2 do nothing.
                if (!LauncherPrimeUtil.isFolderColorLocked((Activity) folder.mLauncher)) {
                    ColorPickerPreference colorPickerPreference = new ColorPickerPreference(folder.getContext());
                    colorPickerPreference.setKey("pref_folder_background_color");
                    colorPickerPreference.alphaSliderEnabled = true;
                    colorPickerPreference.hexValueEnabled = true;
                    colorPickerPreference.setColorValue(SettingData.getFolderBackgroundColor(folder.getContext()));
                    colorPickerPreference.showPickerDialog();
                    colorPickerPreference.setOnPreferenceChangeListener(new Folder$5$1(this, 0));
                }
                break;
        }
    }
}
