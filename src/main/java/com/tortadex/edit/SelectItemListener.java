/*
 * Makes the clicked row's layer the fragment's selection, moves the selected flag from the old
 * entry to the new one, refreshes the previously selected row and rebinds the edit controls.
 */
package com.tortadex.edit;

import android.view.View;

import effect.EffectEntry;

import com.tortadex.BaseConfigItem;

public final class SelectItemListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final EffectEntry entry;
    public final BaseConfigItem item;
    public final ItemViewHolder holder;

    public SelectItemListener(ItemAdapter adapter, EffectEntry entry, BaseConfigItem item, ItemViewHolder holder) {
        this.adapter = adapter;
        this.entry = entry;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ItemAdapter adapter = this.adapter;
        EditDialogFragment fragment = adapter.fragment;
        fragment.selectedEntry.selected = false;
        fragment.selectedEntry = entry;
        fragment.selectedEntry.selected = true;
        fragment.selectedItem = item;
        ItemViewHolder holder = this.holder;
        holder.itemView.setSelected(true);
        // The old row is redrawn so onBindViewHolder clears its highlight; -1 means no earlier row
        // is known.
        int pos = adapter.selectedPosition;
        if (pos >= 0) {
            adapter.notifyItemChanged(pos);
        }
        adapter.selectedPosition = holder.getBindingAdapterPosition();
        fragment.bindControls();
    }
}
