package themestore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/** The sort choices of the live-wallpaper list; the current one is checked. */
public final class SortOptionAdapter extends BaseAdapter {
    public final Context context;
    public final int[] sortTypes;
    public final int selected;
    public final String[] labels;

    public SortOptionAdapter(Context context, int[] sortTypes, int selected, String[] labels) {
        this.context = context;
        this.sortTypes = sortTypes;
        this.selected = selected;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return sortTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return sortTypes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                : new CheckedTextView(context);
        view.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
        view.setText(position < labels.length ? labels[position] : "");
        view.setChecked(sortTypes[position] == selected);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
