/*
 * View holder for two kinds of rows. The binding constructor leaves titleView null, and the View
 * constructor leaves binding null. MineWallpaperAdapter uses the first for image items and the
 * second for its header rows.
 */
package app.theme.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ListItemBinding;

import com.welrovan.os14.launcher.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ListItemBinding binding;

    public ItemViewHolder(ListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.title);
    }
}
