package wallpaper.picker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts 8dp between the recommend row's cells. */
public final class RecommendItemDecoration extends RecyclerView.ItemDecoration {
    public final RecommendSectionController controller;

    public RecommendItemDecoration(RecommendSectionController controller) {
        this.controller = controller;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = (int) (controller.appContext.getResources().getDisplayMetrics().density * 8);
        }
    }
}
