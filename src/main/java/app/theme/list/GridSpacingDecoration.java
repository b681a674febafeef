/*
 * Adds spacing around grid items, reading the spacing size and span count from the adapter passed
 * in.
 */
package app.theme.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final MineWallpaperAdapter config;

    public GridSpacingDecoration(MineWallpaperAdapter config) {
        this.config = config;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Outer edges get the full itemSize and inner edges and bottom get half, with half on top
        // from spanCount on; the column is position modulo 2 whatever spanCount is. E.g. itemSize
        // 20, spanCount 2, position 3: column 1, so left 10, top 10, right 20, bottom 10.
        int childPosition = parent.getChildAdapterPosition(view);
        int halfSpacing = config.itemSize / 2;
        int column = childPosition % 2;
        int padding = childPosition >= config.spanCount ? halfSpacing : 0;
        outRect.set(column == 0 ? config.itemSize : halfSpacing, padding, column == 0 ? halfSpacing : config.itemSize, halfSpacing);
    }
}
