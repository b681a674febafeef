/*
 * Feeds a two-column grid for the user's own wallpapers from MineWallpaperView.wallpapers. Two
 * header rows sit in front of the list. Position 0 has view type 1 and shows the new-wallpaper
 * title, position 1 has type 2 and shows the main-frame title, and every later position has type 0
 * and shows an image loaded with Glide. onCreateViewHolder builds a title holder or a binding
 * holder by type, and onBindViewHolder fills it and attaches click and long-click listeners that
 * receive the view type and position.
 */
package app.theme.list;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ListItemBinding;

import com.bumptech.glide.Glide;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.MineWallpaperView;

import java.io.File;

public final class MineWallpaperAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public final GridLayoutManager layoutManager;
    public final MineWallpaperView wallpaperView;
    public final ColorStepFragment helper;
    public final int itemSize;
    public final int spanCount;

    public MineWallpaperAdapter(MineWallpaperView mineWallpaperView, Activity activity) {
        this.wallpaperView = mineWallpaperView;
        this.spanCount = 2;
        this.itemSize = (int) activity.getResources().getDimension(R.dimen.theme_store_item_space);
        this.layoutManager = new GridLayoutManager(activity, 2);
        this.helper = new ColorStepFragment(this);
    }

    /**
     * The two extra entries are the header rows, so three wallpapers give a count of 5.
     */
    public int getItemCount() {
        return this.wallpaperView.wallpapers.size() + 2;
    }

    /**
     * Positions after 1 fall back to the default type, 0, which onCreateViewHolder inflates as a
     * list item with an image.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return position == 1 ? 2 : super.getItemViewType(position);
    }

    public void onBindViewHolder(ItemViewHolder viewHolder, int rawPosition) {
        // The holder's current adapter position is used instead of the passed one.
        int position = viewHolder.getAdapterPosition();
        int viewType = viewHolder.getItemViewType();
        TextView textView = viewHolder.titleView;
        if (viewType == 1) {
            textView.setText(R.string.new_wallpaper);
        } else if (viewType != 2) {
            ListItemBinding listItemBinding = viewHolder.binding;
            listItemBinding.overlayView.setVisibility(8);
            MineWallpaperView mineWallpaperView = this.wallpaperView;
            // the first two positions are the header rows
            String str = ((LocalWallpaper) this.wallpaperView.wallpapers.get(position - 2)).path;
            if (!TextUtils.isEmpty(str)) {
                Glide.with(mineWallpaperView.context).load(new File(str)).apply(mineWallpaperView.requestOptions).into(listItemBinding.imageView);
            }
        } else {
            textView.setText(R.string.main_frame);
        }
        // The listeners receive both the type and the position, so they can tell header taps from
        // wallpaper taps.
        viewHolder.itemView.setOnClickListener(new IconDecorFragment(this, viewType, position));
        viewHolder.itemView.setOnLongClickListener(new PackageLongClickListener(this, viewType, position));
    }

    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemViewHolder viewHolder;
        MineWallpaperView mineWallpaperView = this.wallpaperView;
        // Type 0 gets a data-bound list_item. Every other type gets the title layout, which fills
        // titleView.
        if (viewType == 0) {
            ListItemBinding inflate = (ListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(mineWallpaperView.context), R.layout.list_item, viewGroup, false);
            viewHolder = new ItemViewHolder(inflate);
        } else {
            View inflate2 = LayoutInflater.from(mineWallpaperView.context).inflate(R.layout.top_titile_layout, viewGroup, false);
            viewHolder = new ItemViewHolder(inflate2);
        }
        return viewHolder;
    }
}
