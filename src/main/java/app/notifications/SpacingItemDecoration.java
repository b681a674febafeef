/*
 * Pads every RecyclerView item by the given spacing on all sides. The first item gets no top gap
 * and a 5× bottom, and the last item a 14× bottom: spacing 8 gives the first item bottom 40 and
 * the last bottom 112.
 */
package app.notifications;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int i = this.spacing;
        // With a single item, the first-item rule wins, so that item gets the 5× bottom rather
        // than 14×.
        if (childAdapterPosition == 0) {
            outRect.set(i, 0, i, i * 5);
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(i, i, i, i * 14);
        } else {
            outRect.set(i, i, i, i);
        }
    }
}
