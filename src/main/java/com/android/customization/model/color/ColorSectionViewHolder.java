/*
 * View holder for a color section, holding a RecyclerView of tiles and a PageIndicator from the
 * inflated layout. It tags both the item view and the list container with fixed accessibility
 * unique ids.
 */
package com.android.customization.model.color;

import com.welrovan.os14.launcher.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.PageIndicator;

public final class ColorSectionViewHolder extends RecyclerView.ViewHolder {
    public final PageIndicator pageIndicator;
    public final RecyclerView recyclerView;

    public ColorSectionViewHolder(ColorTileAdapter colorTileAdapter, View view) {
        super(view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.pageIndicator = (PageIndicator) view.findViewById(R.id.page_indicator);
        // 0 is View.VISIBLE, so the indicator is shown from the start.
        this.pageIndicator.setVisibility(0);
        // Dereferences the adapter's owner, so a null owner throws NullPointerException here,
        // before any delegate is set.
        colorTileAdapter.owner.getClass();
        view.setAccessibilityDelegate(new UniqueIdAccessibilityDelegate("ColorSectionController_itemView"));
        colorTileAdapter.owner.getClass();
        this.recyclerView.setAccessibilityDelegate(new UniqueIdAccessibilityDelegate("ColorSectionController_container"));
    }

    /**
     * Field initializers run after super(view), so itemView is already set when this is assigned.
     */
    public final View sectionView = itemView;
}
