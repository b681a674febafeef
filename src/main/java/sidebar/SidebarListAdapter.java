package sidebar;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

/** The sidebar editor's list of cards not shown; tapping one adds it to the end of the shown cards. */
public final class SidebarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SidebarEditActivity activity;

    public SidebarListAdapter(SidebarEditActivity activity) {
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
        String id = (String) activity.unselectedItems.get(position);
        ((TextView) holder.itemView).setText("+  " + id);
        holder.itemView.setOnClickListener(v -> {
            if (activity.unselectedItems.remove(id)) {
                activity.selectedItems.add(id);
                activity.mostUsedAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return activity.unselectedItems.size();
    }
}
