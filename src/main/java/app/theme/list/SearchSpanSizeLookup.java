/*
 * Gives the grid position just after the last theme result two spans and every other position one;
 * with 5 theme results, position 5 spans 2.
 */
package app.theme.list;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;

public final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ThemeSearchMainActivity activity;

    public SearchSpanSizeLookup(ThemeSearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        return position == activity.themeResults.size() ? 2 : 1;
    }
}
