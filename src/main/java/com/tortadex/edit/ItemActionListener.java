/*
 * Handles two kinds of click, chosen by type: type 0 removes one layer row from an
 * EditDialogFragment and picks a new selection, and any other type starts an ad load for a
 * WallpaperSetActivity. The five object fields are cast per branch, so their names fit only type
 * 0.
 */
package com.tortadex.edit;

import android.app.Application;
import android.view.View;

import ads.AdHelper;
import ads.AdUnit;
import effect.EffectEntry;
import effect.EffectGroup;
import app.theme.list.AdRewardAction;
import themes.ThemeHost;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.tortadex.BaseConfigItem;

public final class ItemActionListener implements View.OnClickListener {
    public final int type;
    public final Object adapter;
    public final Object item;
    public final Object entry;
    public final Object group;
    public final Object holder;

    public ItemActionListener(Object adapter, Object item, Object entry, Object group, Object holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.entry = entry;
        this.group = group;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Both this branch and the else remove the row's entry, group and item from every
                // shared list and notify the removal at its old position; they differ only in
                // selection. If the row is the only one, the selection is cleared, and removing an
                // unselected row keeps the current selection.
                if (((ItemAdapter) this.adapter).fragment.groups.size() == 1 ||
                    (BaseConfigItem) this.item != ((ItemAdapter) this.adapter).fragment.selectedItem) {
                    if (((ItemAdapter) this.adapter).fragment.groups.size() == 1) {
                        ((ItemAdapter) this.adapter).fragment.selectedItem = null;
                        ((ItemAdapter) this.adapter).fragment.selectedEntry = null;
                    }
                    ((ItemAdapter) this.adapter).fragment.displayEntries.remove((EffectEntry) this.entry);
                    ((ItemAdapter) this.adapter).fragment.groups.remove((EffectGroup) this.group);
                    ((ItemAdapter) this.adapter).fragment.selectedEntries.remove((BaseConfigItem) this.item);
                    // Removal from entries holds the lock on that list, so code synchronizing on
                    // it does not see it mid-change.
                    synchronized (((ItemAdapter) this.adapter).fragment.entries) {
                        ((ItemAdapter) this.adapter).fragment.entries.remove((EffectGroup) this.group);
                    }
                    ((ItemAdapter) this.adapter).notifyItemRemoved(((ItemViewHolder) this.holder).getBindingAdapterPosition());
                } else {
                    // The new selection index is taken before removal: removing the selected row
                    // at 2 selects the row at 1, and removing it at 0 selects whatever shifts into
                    // 0.
                    int index = Math.max(0, ((ItemViewHolder) this.holder).getBindingAdapterPosition() - 1);
                    ((ItemAdapter) this.adapter).fragment.displayEntries.remove((EffectEntry) this.entry);
                    ((ItemAdapter) this.adapter).fragment.groups.remove((EffectGroup) this.group);
                    ((ItemAdapter) this.adapter).fragment.selectedEntries.remove((BaseConfigItem) this.item);
                    synchronized (((ItemAdapter) this.adapter).fragment.entries) {
                        ((ItemAdapter) this.adapter).fragment.entries.remove((EffectGroup) this.group);
                    }
                    ((ItemAdapter) this.adapter).notifyItemRemoved(((ItemViewHolder) this.holder).getBindingAdapterPosition());
                    ((ItemAdapter) this.adapter).fragment.selectedItem = ((EffectEntry) ((ItemAdapter) this.adapter).fragment.displayEntries.get(index)).configItem;
                    ((ItemAdapter) this.adapter).fragment.selectedEntry = (EffectEntry) ((ItemAdapter) this.adapter).fragment.displayEntries.get(index);
                }
                ((ItemAdapter) this.adapter).fragment.bindControls();
                return;

            default:
                // In this branch item holds the application, adapter holds the
                // WallpaperSetActivity and entry holds the AdUnit to load; an AdRewardAction
                // wrapping this listener is passed to the load.
                ThemeHost host = (ThemeHost) (Application) this.item;
                AdRewardAction action = new AdRewardAction(1, this);
                ((LauncherApplication) host).getClass();
                WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) this.adapter;
                AdHelper.with(wallpaperSetActivity).load((AdUnit) this.entry, wallpaperSetActivity, action);
        }
    }
}
