package app.theme.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;

import model.ThemeItem;

/** Grid of store themes: each cell shows the theme's preview and opens its download screen. */
public class ThemeGridAdapter extends BaseAdapter {
    public final Context context;
    public ArrayList themes;
    public boolean fromStore;

    public ThemeGridAdapter(Context context, ArrayList themes) {
        this.context = context;
        this.themes = themes;
    }

    public void release() {
        themes = new ArrayList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return themes == null ? 0 : themes.size();
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ThemeItem item = (ThemeItem) themes.get(position);
        view.setContentDescription(item.name);
        Glide.with(context).load(com.lib.request.Request.baseUrl(item.previewUrl)).into(view);
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, ThemeDownloadActivity.class);
            intent.putExtra("theme_data", item);
            intent.putExtra("back_to_store", fromStore);
            context.startActivity(intent);
        });
        return view;
    }
}
