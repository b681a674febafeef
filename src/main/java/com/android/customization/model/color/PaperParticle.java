/*
 * Finishes an apply on the theme tab. It publishes the result flag to applyState, gives the
 * current grid the shared selection and refreshes every grid whose shown selection may have
 * changed. The controller is read from the options slot of the GridSettingsStore it was built
 * with, and the static pendingOption is reset at the end so new taps are accepted.
 */
package com.android.customization.model.color;

import android.util.Log;

import java.util.Iterator;

import picker.OptionGrid;

public final class PaperParticle implements Runnable {
    public final GridSettingsStore store;
    public final boolean flag;
    public final OptionGrid current;
    public final OptionGrid previous;

    public PaperParticle(GridSettingsStore callback, boolean flag, OptionGrid current, OptionGrid previous) {
        this.store = callback;
        this.flag = flag;
        this.current = current;
        this.previous = previous;
    }

    @Override
    public final void run() {
        ThemeTabController themeTabController = (ThemeTabController) this.store.options;
        themeTabController.applyState.getLiveData().setValue(flag);
        OptionGrid previousGrid = previous;
        OptionGrid currentGrid = current;
        try {
            currentGrid.selectedOptions = themeTabController.selectedOptions;
            currentGrid.adapter.notifyDataSetChanged();
            // The previous grid is refreshed only when it is a different grid, so one adapter is
            // not notified twice.
            if (previousGrid != null && previousGrid != currentGrid) {
                previousGrid.adapter.notifyDataSetChanged();
            }
            // A themed-icon choice clears the selection in every grid, so the remaining grids are
            // refreshed as well, skipping the two already done.
            if (ThemeTabController.pendingOption instanceof ThemedIconOption) {
                Iterator it = themeTabController.optionGrids.iterator();
                while (it.hasNext()) {
                    OptionGrid grid = (OptionGrid) it.next();
                    if (grid == previousGrid) {
                        continue;
                    }
                    if (grid == currentGrid) {
                        continue;
                    }
                    grid.adapter.notifyDataSetChanged();
                }
            }
        } catch (IllegalArgumentException e) {
            Log.e("测试", "onSuccess: ", e);
        }
        ThemeTabController.pendingOption = null;
    }
}
