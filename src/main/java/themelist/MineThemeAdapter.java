package themelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The grid of installed themes on the "mine" page. */
public final class MineThemeAdapter extends BaseAdapter {
    public final Context context;
    public ArrayList themes;

    public MineThemeAdapter(Context context, ArrayList themes) {
        this.context = context;
        this.themes = themes;
    }

    /** Drops the list when the page goes away. */
    public void release() {
        themes = new ArrayList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return themes.size();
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
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(String.valueOf(themes.get(position)));
        return view;
    }
}
