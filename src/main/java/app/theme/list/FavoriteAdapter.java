package app.theme.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import model.WallpaperItem2;
import util.CacheDirs;

/** The favourite wallpapers (CacheDirs.items), one row each: name, star and count; the star toggles it. */
public final class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public FavoriteAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CacheDirs.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.addView(new TextView(context), new LinearLayout.LayoutParams(0, -2, 1f));
        row.addView(new ImageView(context));
        row.addView(new TextView(context));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperItem2 item = (WallpaperItem2) CacheDirs.items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ImageView star = (ImageView) row.getChildAt(1);
        TextView count = (TextView) row.getChildAt(2);
        ((TextView) row.getChildAt(0)).setText(item.name);
        star.setImageResource(item.favorite ? R.drawable.ic_wallpaper_gallery_starred : R.drawable.ic_wallpaper_gallery_star);
        count.setText("" + item.favoriteCount);
        star.setOnClickListener(new FavoriteClickListener(this, item, star, count));
    }
}
