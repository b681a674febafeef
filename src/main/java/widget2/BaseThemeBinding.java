package widget2;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView;

/** Keeps the widget's title on the item the strip has snapped to once a scroll settles. */
public final class BaseThemeBinding extends RecyclerView.OnScrollListener {
    public final ParallaxWallpaperDisplayWidgetView widget;
    public final PagerSnapHelper snapHelper;

    public BaseThemeBinding(ParallaxWallpaperDisplayWidgetView widget, PagerSnapHelper snapHelper) {
        this.widget = widget;
        this.snapHelper = snapHelper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapped = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (snapped != null) {
            widget.titleText.setContentDescription(String.valueOf(recyclerView.getChildAdapterPosition(snapped) + 1));
        }
    }
}
