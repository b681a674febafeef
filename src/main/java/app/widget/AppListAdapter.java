/*
 * Binds a list of AppItem entries to rows that show a label and an icon, recoloring them when
 * darkTheme is set. Each row's removeButton gets an ActionClickListener of kind 0, which appends
 * that app's component to the semicolon-separated string and refreshes the controls setting.
 */
package app.widget;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import apps.AppItem;

import settings.ControlCenterControlsSetting;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final boolean darkTheme;
    /**
     * Click handling casts this field to ControlCenterControlsSetting.
     */
    public ControlCenterControlsSetting listener;

    /**
     * items must hold AppItem objects, since both binding and clicks cast to it.
     */
    public AppListAdapter(ArrayList arrayList, boolean z) {
        this.items = arrayList;
        this.darkTheme = z;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        if (this.darkTheme) {
            appViewHolder.background.setBackgroundColor(-15263977);
            appViewHolder.title.setTextColor(-1);
        }
        appViewHolder.title.setText(((AppItem) this.items.get(i)).label);
        Drawable drawable = ((AppItem) this.items.get(i)).icon;
        appViewHolder.icon.setBackgroundDrawable(drawable);
        // The listener captures the bind-time position i. A new one is set on every bind, so a
        // recycled holder points at its current row.
        appViewHolder.removeButton.setOnClickListener(new ActionClickListener(this, i, 0, appViewHolder));
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Wraps the view returned by a_2.j in an AppViewHolder, whose context the click code later
        // reads.
        return new AppViewHolder(androidx.exifinterface.media.a_2.j(viewGroup, 2131558624, viewGroup, false));
    }
}
