/*
 * Shows AppItem rows with a label and an icon, recolored when darkTheme is set. Each row's remove
 * button takes that app's component back out of the semicolon-separated string through an
 * ItemClickListener of kind 0. Rows are built through ContentViewAdapter's two hooks:
 * onCreateContentView supplies the view and onCompatCreateViewHolder wraps it.
 */
package app.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import apps.AppItem;

import recycler.ContentViewAdapter;

import settings.ControlCenterControlsSetting;

public final class SelectedAppAdapter extends ContentViewAdapter {
    public final ArrayList items;
    public final boolean darkTheme;
    /**
     * Click handling casts this to ControlCenterControlsSetting.
     */
    public ControlCenterControlsSetting listener;

    /**
     * items must hold AppItem objects, since binding and clicks cast to it.
     */
    public SelectedAppAdapter(ArrayList arrayList, boolean z) {
        this.items = arrayList;
        this.darkTheme = z;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectedAppViewHolder selectedAppViewHolder = (SelectedAppViewHolder) viewHolder;
        if (this.darkTheme) {
            selectedAppViewHolder.background.setBackgroundColor(-15263977);
            selectedAppViewHolder.title.setTextColor(-1);
        }
        selectedAppViewHolder.title.setText(((AppItem) this.items.get(i)).label);
        Drawable drawable = ((AppItem) this.items.get(i)).icon;
        // The icon is set as the image content, whereas AppListAdapter sets it as the view's
        // background.
        selectedAppViewHolder.icon.setImageDrawable(drawable);
        // Position i is captured at bind. ItemClickListener kind 0 uses it to index items, and
        // uses the holder for its context.
        selectedAppViewHolder.removeButton.setOnClickListener(new ItemClickListener(this, i, selectedAppViewHolder, 0));
    }

    @Override // recycler.ContentViewAdapter
    public final View onCreateContentView(ViewGroup viewGroup) {
        // Returns the view that a_2.j builds from the parent and a layout id;
        // onCompatCreateViewHolder then wraps it.
        return androidx.exifinterface.media.a_2.j(viewGroup, 2131558625, viewGroup, false);
    }

    @Override // recycler.ContentViewAdapter
    public final RecyclerView.ViewHolder onCompatCreateViewHolder(View view) {
        return new SelectedAppViewHolder(view);
    }
}
