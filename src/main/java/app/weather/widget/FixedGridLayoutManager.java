/*
 * Seven-column grid layout manager that refuses vertical scrolling, so the grid never scrolls
 * vertically.
 */
package app.weather.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FixedGridLayoutManager extends GridLayoutManager {
    public FixedGridLayoutManager(Context context) { super(context, 7); }

    @Override
    public final boolean canScrollVertically() { return false; }
}
