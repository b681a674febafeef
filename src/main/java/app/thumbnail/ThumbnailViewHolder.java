/*
 * Holds a thumbnail cell's three child views and forces the cell to a square one quarter of the
 * RecyclerView's measured width.
 */
package app.thumbnail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public final ImageView checkIcon;
    public final ImageView thumbnail;
    public final TextView label;

    public ThumbnailViewHolder(ThumbnailAdapter adapter, View view) {
        super(view);
        checkIcon = (ImageView) view.findViewById(R.id.v4);
        thumbnail = (ImageView) view.findViewById(R.id.v7);
        label = (TextView) view.findViewById(R.id.h5);
        int spanCount = 4;
        // Integer division: a 1080-pixel-wide list gives 270-pixel cells, and 1083 also gives 270;
        // before the list is measured its width is 0, giving zero-sized cells.
        int measuredWidth = adapter.recyclerView.getMeasuredWidth() / spanCount;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = measuredWidth;
        layoutParams.width = measuredWidth;
        // EXACTLY specs measure the cell at that size right away.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        );
    }
}
