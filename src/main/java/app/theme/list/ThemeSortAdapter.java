/*
 * Fills a sort-option list. Each row shows a label and a CheckedTextView that is checked when that
 * row's value equals the selected value. Row i pairs values[i] with labels[i]. The count comes
 * from values, so labels must be at least as long.
 */
package app.theme.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.ThemeTabActivity;

public final class ThemeSortAdapter extends BaseAdapter {
    public final int[] values;
    public final int selected;
    public final String[] labels;
    public final ThemeTabActivity activity;

    public ThemeSortAdapter(ThemeTabActivity themeTabActivity, int[] iArr, int i, String[] strArr) {
        this.activity = themeTabActivity;
        this.values = iArr;
        this.selected = i;
        this.labels = strArr;
    }

    public final int getCount() {
        return this.values.length;
    }

    public final Object getItem(int i) {
        return this.labels[i];
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * The passed view is reused when not null. Both the label and the check are set on every call,
     * so a recycled row does not keep another row's state. For example, values {0,1,2} with
     * selected 1 checks only the second row.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.sort_toggle, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.sort_label);
        CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.text);
        textView.setText(this.labels[i]);
        checkedTextView.setChecked(this.values[i] == this.selected);
        return view;
    }
}
