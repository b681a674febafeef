/*
 * Handles a tap on a colour option in one grid by updating the theme tab's shared selection list,
 * then schedules the apply 100 ms later. Ordinary options toggle in and out under a per-device
 * selection cap, while a themed-icon option replaces the whole selection. The static pendingOption
 * stops the same option from being handled again until PaperParticle resets it.
 */
package com.android.customization.model.color;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import device.DeviceSettingsUtil;
import option.CustomizationOption;
import picker.OnOptionClickListener;
import picker.OptionGrid;
import toast.ToastHelper;

public final /* synthetic */ class MusicParticle implements OnOptionClickListener {
    public final /* synthetic */ ThemeTabController themeTab;
    public final /* synthetic */ OptionGrid target;

    public /* synthetic */ MusicParticle(ThemeTabController themeTabController, OptionGrid grid) {
        this.themeTab = themeTabController;
        this.target = grid;
    }

    @Override
    public final void onOptionClick(CustomizationOption option) {
        ThemeTabController themeTabController = this.themeTab;
        // A tap on the option already pending is ignored.
        if (ThemeTabController.pendingOption != option) {
            ColorOption colorOption = (ColorOption) option;
            ArrayList arrayList = themeTabController.selectedOptions;
            // A selected ordinary option is toggled off; if that empties the list the default
            // option is put back, so the selection never stays empty.
            if (arrayList.contains(colorOption) && !(colorOption instanceof ThemedIconOption)) {
                arrayList.remove(colorOption);
                if (arrayList.size() == 0) {
                    arrayList.add(themeTabController.defaultOption);
                }
            } else {
                // A lone themed-icon selection is dropped before anything else is added, so themed
                // icons never share the list with colours.
                if (arrayList.size() == 1 && (arrayList.get(0) instanceof ThemedIconOption)) {
                    arrayList.remove(0);
                }
                if (colorOption instanceof ThemedIconOption) {
                    arrayList.clear();
                }
                Context context = themeTabController.context;
                int maxCount = DeviceSettingsUtil.getMaxSelectionCount(context);
                // At the cap: with a cap of 1 and one item selected, the new option replaces it;
                // with a cap of 3 and 3 selected, a toast shows the cap and the method returns
                // with nothing changed and no apply scheduled.
                if (arrayList.size() >= maxCount) {
                    if (arrayList.size() == 1 && maxCount == 1) {
                        arrayList.remove(0);
                    } else {
                        ToastHelper.makeText(context, 0, context.getResources().getString(2131952410, Integer.valueOf(maxCount))).show();
                        return;
                    }
                }
                arrayList.add(colorOption);
            }
            ThemeTabController.pendingOption = colorOption;
            // The previous grid is kept so the apply step can refresh both grids.
            OptionGrid previousGrid = themeTabController.activeGrid;
            themeTabController.activeGrid = this.target;
            // A no-argument Handler uses the calling thread's looper; BaseThemeBinding mode 0
            // receives the controller, the new grid and the previous grid.
            new Handler().postDelayed(new BaseThemeBinding(themeTabController, this.target, 0, previousGrid), 100L);
        }
    }
}
