package app.weather.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

import app.ui.ClickHandler;

/** The sidebar editor's shown cards in their order (long-press drags reorder them); tapping one removes it. */
public final class MostUsedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SidebarEditActivity activity;

    public MostUsedAdapter(SidebarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String id = (String) activity.selectedItems.get(position);
        ((TextView) holder.itemView).setText("−  " + id);
        holder.itemView.setTag(id);
        holder.itemView.setOnClickListener(new ClickHandler(activity.secondAdapter, 10));
    }

    @Override
    public int getItemCount() {
        return activity.selectedItems.size();
    }
}
