/*
 * Holds the views of one effect row: the icon, title, check mark and clickable area. Clicks on
 * that area go to the owning EffectAdapter, which finds the item from the tag set in
 * onBindViewHolder.
 */
package com.tortadex.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.R;

public final class EffectViewHolder extends RecyclerView.ViewHolder {
    public final View clickArea;
    public final ImageView checkView;
    public final TextView titleView;
    public final ImageView iconView;

    public EffectViewHolder(EffectAdapter effectAdapter, View view) {
        super(view);
        this.iconView = view.findViewById(R.id.image_icon);
        this.checkView = view.findViewById(R.id.image_check);
        this.titleView = view.findViewById(R.id.text_title);
        this.clickArea = view.findViewById(R.id.click_area);
        this.clickArea.setOnClickListener(effectAdapter);
    }
}
