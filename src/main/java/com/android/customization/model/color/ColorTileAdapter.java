/*
 * Shows the color sections owned by a ThemeTabController in a RecyclerView, one section per item,
 * and hands each bind to ThemeTabController.bindSection. Each bind receives the section's option
 * list and the shared selectedPage. The controller's combineSections and singleSection flags
 * decide both the item count and which list each position gets, so getItemCount and
 * onBindViewHolder must stay in step when those flags change. Every item reports the same view
 * type.
 */
package com.android.customization.model.color;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ColorTileAdapter extends RecyclerView.Adapter {
    public final int itemCount;
    public final ThemeTabController owner;
    /**
     * The page index passed to every bindSection call; nothing in this adapter changes it.
     */
    public int selectedPage;
    /**
     * Matters only when the controller is in single-section mode; the one item then shows the
     * second section's options.
     */
    public boolean showingDefault;

    public ColorTileAdapter(ThemeTabController themeTabController) {
        this.owner = themeTabController;
        this.itemCount = 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorSectionViewHolder colorSectionViewHolder = (ColorSectionViewHolder) viewHolder;
        ThemeTabController themeTabController = this.owner;
        // In combined mode the single item gets one list, leadingOptions followed by
        // firstSectionOptions, built afresh on each bind.
        if (themeTabController.combineSections) {
            ArrayList arrayList = new ArrayList(themeTabController.leadingOptions);
            arrayList.addAll(themeTabController.firstSectionOptions);
            ThemeTabController.bindSection(this.owner, colorSectionViewHolder.recyclerView, this.selectedPage, i, arrayList, colorSectionViewHolder.sectionView);
            return;
        }
        RecyclerView recyclerView;
        int page;
        List list;
        // Example: with singleSection and showingDefault both true, position 0 binds
        // secondSectionOptions. Otherwise position 0 binds firstSectionOptions and position 1
        // binds secondSectionOptions.
        if (!themeTabController.singleSection || !this.showingDefault) {
            if (i == 0) {
                recyclerView = colorSectionViewHolder.recyclerView;
                page = this.selectedPage;
                list = themeTabController.firstSectionOptions;
            } else if (i != 1) {
                // Positions past 1 bind nothing.
                return;
            } else {
                recyclerView = colorSectionViewHolder.recyclerView;
                page = this.selectedPage;
                list = themeTabController.secondSectionOptions;
            }
        } else {
            recyclerView = colorSectionViewHolder.recyclerView;
            page = this.selectedPage;
            list = themeTabController.secondSectionOptions;
        }
        ThemeTabController.bindSection(themeTabController, recyclerView, page, i, list, colorSectionViewHolder.sectionView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorSectionViewHolder(this, androidx.exifinterface.media.a_2.j(viewGroup, i, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        if (this.owner.combineSections) {
            return 1;
        }
        // With neither flag set the count is the stored itemCount, which is 2, one item for each
        // section.
        return this.owner.singleSection ? 1 : this.itemCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return 2131558608;
    }
}
