package themestore;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.tasks.ClickDispatcher;
import beans.WallpaperBean;

/** The store's wallpaper search results: one row a wallpaper, a tap opens its detail (ClickDispatcher 4). */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<WallpaperBean> results;

    public SearchResultAdapter(Activity activity, ArrayList<WallpaperBean> results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperBean bean = results.get(position);
        ((TextView) holder.itemView).setText(bean.name);
        holder.itemView.setOnClickListener(new ClickDispatcher(4, this, bean));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
