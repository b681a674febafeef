/*
 * Gives the grid position just after the last wallpaper result two spans and every other position
 * one; with 8 results, position 8 spans 2.
 */
package app.theme.list;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;

public final class MineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ThemeSearchMainActivity activity;

    public MineSpanSizeLookup(ThemeSearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int i) {
        return i == this.activity.wallpaperResults.size() ? 2 : 1;
    }
}
