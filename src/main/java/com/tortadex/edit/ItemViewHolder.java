/*
 * Caches a layer row's thumbnail and action icon so binding does not search the view tree each
 * time.
 */
package com.tortadex.edit;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbView;
    public final ImageView actionView;

    public ItemViewHolder(View view) {
        super(view);
        thumbView = view.findViewById(2131362993);
        actionView = view.findViewById(2131362465);
    }
}
