/*
 * Shows one row per layer in the edit sheet, reading its fragment's groups and displayEntries at
 * the same position and taking its count from groups. Each bind wires the thumbnail to select the
 * layer and the action icon to remove it.
 */
package com.tortadex.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import effect.EffectEntry;
import effect.EffectGroup;

import com.tortadex.BaseConfigItem;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final EditDialogFragment fragment;
    /**
     * Position of the row last bound or clicked as selected; -1 means none is known yet.
     */
    public int selectedPosition = -1;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        EditDialogFragment fragment = this.fragment;
        EffectGroup group = (EffectGroup) fragment.groups.get(position);
        EffectEntry entry = (EffectEntry) fragment.displayEntries.get(position);
        BaseConfigItem item = entry.configItem;
        // Selection is by identity with fragment.selectedItem, and the match also records its
        // position so the next selection click can redraw it.
        if (item == fragment.selectedItem) {
            this.selectedPosition = viewHolder.getBindingAdapterPosition();
        }
        viewHolder.itemView.setSelected(item == fragment.selectedItem);

        SelectItemListener selectListener = new SelectItemListener(this, entry, item, viewHolder);
        viewHolder.thumbView.setOnClickListener(selectListener);
        ItemActionListener removeListener = new ItemActionListener(this, item, entry, group, viewHolder, 0);
        viewHolder.actionView.setOnClickListener(removeListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(this.fragment.getContext()).inflate(2131558530, parent, false);
        return new ItemViewHolder(itemView);
    }

    public ItemAdapter(EditDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return this.fragment.groups.size();
    }
}
