package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing around the cells of a wallpaper grid: 4dp on each side, 8dp between cells. */
public final class GridItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = Math.round(4 * view.getResources().getDisplayMetrics().density);
        outRect.set(half, half, half, half);
    }
}
