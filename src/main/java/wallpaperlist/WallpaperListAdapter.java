package wallpaperlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortadex.edit.EditActionListener;
import com.tortadex.wallpaper.WallpaperItem;

import java.util.List;

/** The parallax wallpapers of host in a grid; a tap goes to EditActionListener (type 4). */
public class WallpaperListAdapter extends RecyclerView.Adapter<WallpaperViewHolder> {
    public final View host;
    public final List<WallpaperItem> items;

    public WallpaperListAdapter(View host, List<WallpaperItem> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, parent.getResources().getDisplayMetrics().widthPixels / 2));
        return new WallpaperViewHolder(image);
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        WallpaperItem item = items.get(position);
        Glide.with(host).load(item.url).into(holder.imageView);
        holder.itemView.setOnClickListener(new EditActionListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
