/*
 * Sets grid item offsets in a RecyclerView. Items in the first column get the spacing field on the
 * left, other items get it on the right, and edgeSpacing fills the remaining sides. Items in the
 * first row get no top offset.
 */
package app.theme.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final int edgeSpacing;
    public final int spacing;
    public final int spanCount;

    /**
     * The second argument is stored in spacing and the third in edgeSpacing.
     */
    public GridSpacingDecoration2(int spanCount, int edgeSpacing, int spacing) {
        this.spanCount = spanCount;
        this.spacing = edgeSpacing;
        this.edgeSpacing = spacing;
    }

    /**
     * For example, take spanCount 2, spacing 16 and edgeSpacing 8. Position 0 gets (16,0,8,8),
     * position 1 gets (8,0,16,8) and position 3 gets (8,8,16,8). A two-column grid therefore has
     * matching outer margins.
     */
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int edgeSpacing;
        super.getItemOffsets(rect, view, recyclerView, state);
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        int i = this.spanCount;
        if (adapterPosition % i == 0) {
            int i2 = this.spacing;
            if (adapterPosition >= i) {
                edgeSpacing = this.edgeSpacing;
            } else {
                edgeSpacing = 0;
            }
            rect.set(i2, edgeSpacing, this.edgeSpacing, this.edgeSpacing);
            return;
        }
        int i3 = this.edgeSpacing;
        if (adapterPosition >= i) {
            edgeSpacing = this.edgeSpacing;
        } else {
            edgeSpacing = 0;
        }
        rect.set(i3, edgeSpacing, this.spacing, this.edgeSpacing);
    }
}
