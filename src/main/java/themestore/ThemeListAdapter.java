package themestore;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.tasks.ClickDispatcher;
import model.ThemeItem;

/** The store's theme list: one row a theme, a tap opens it (ClickDispatcher 3). */
public class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<ThemeItem> themes;

    public ThemeListAdapter(Activity activity, ArrayList<ThemeItem> themes) {
        this.activity = activity;
        this.themes = themes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeItem theme = themes.get(position);
        ((TextView) holder.itemView).setText(theme.name);
        holder.itemView.setOnClickListener(new ClickDispatcher(3, this, theme));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }
}
