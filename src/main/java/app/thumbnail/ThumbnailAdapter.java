/*
 * Displays AppEntry items as thumbnail cells with a check icon, image and label.
 * onCreateViewHolder inflates a cell and ThumbnailViewHolder sizes it; onBindViewHolder fills it
 * from the entry at that position and attaches a click listener given the adapter, entry and
 * holder.
 */
package app.thumbnail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.actions.ThumbnailClickListener;
import app.clicks.DispatchCallbacks;
import app.entries.AppEntry;

public final class ThumbnailAdapter extends RecyclerView.Adapter {

    public DispatchCallbacks callback;

    public final LayoutInflater inflater;
    public final ArrayList items;
    public final RecyclerView recyclerView;

    public ThumbnailAdapter(Context context, RecyclerView recyclerView, ArrayList items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list counts as empty, so no bind runs against it.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ThumbnailViewHolder holder2 = (ThumbnailViewHolder) holder;
        final AppEntry appEntry = (AppEntry) items.get(position);
        // Set on every bind because a recycled holder still shows the icon from its previous
        // entry.
        holder2.checkIcon.setImageResource(appEntry.checked ? R.drawable.pe : R.drawable.ph);
        holder2.thumbnail.setImageBitmap(appEntry.thumbnail);
        holder2.label.setText(appEntry.label);
        holder2.itemView.setOnClickListener(new ThumbnailClickListener(this, appEntry, 2, holder2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the view layout params, which
        // ThumbnailViewHolder reads and resizes; RecyclerView attaches the view itself.
        return new ThumbnailViewHolder(this, inflater.inflate(R.layout.i6, parent, false));
    }
}
