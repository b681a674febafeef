/*
 * Adapter for a square grid of wallpaper thumbnails in WallpaperItem2 order. The constructor reads
 * the column count from resources, builds the GridLayoutManager, works out a square cell size from
 * the smaller screen side, and creates the matching GridSpacingDecoration2. Each bind sizes the
 * cell, loads imageUrl with Glide into the RoundRectImageView, tags the cell with its item and
 * sets a WallpaperActionListener.
 */
package app.theme.list;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.os14.launcher.R;
import com.tortadex.edit.WallpaperActionListener;

import imageload.ImageTarget;
import model.WallpaperItem2;

import java.util.List;

public final class ThemeImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    public final Context context;
    public LayoutInflater inflater;
    public List<WallpaperItem2> items;
    public final GridSpacingDecoration2 decoration;
    public final GridLayoutManager gridLayoutManager;
    public final int itemSize;

    public ThemeImageAdapter(Context context, List<WallpaperItem2> items) {
        this.context = context;
        this.items = items;
        Resources r = context.getResources();
        int columnNum = r.getInteger(R.integer.wallpaper_store_grid_item_counts);
        gridLayoutManager = new GridLayoutManager(context, columnNum);
        inflater = LayoutInflater.from(context);

        int space = (int) context.getResources().getDimension(R.dimen.theme_store_item_space);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Three spaces are taken off the smaller screen side before dividing. For example, a 1080
        // side with space 24 and 2 columns gives (1080 - 72) / 2 = 504.
        itemSize = (Math.min(dm.widthPixels, dm.heightPixels) - space * 3) / columnNum;
        // The decoration gets space as spacing and half of space as edgeSpacing.
        decoration = new GridSpacingDecoration2(columnNum, space, space >> 1);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131559242, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        // Overwriting the width and height makes every cell a square of itemSize.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (null != layoutParams) {
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
        }
        final WallpaperItem2 item = items.get(position);
        Glide.with(context).load(item.imageUrl).listener(new ImageTarget(holder.image)).into(holder.image);
        // The item is stored as the view's tag so it can be read back from the clicked view.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(new WallpaperActionListener(1, this, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached while items is null.
        return (null != items ? items.size() : 0);
    }
}
