package widget2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView;

/** The widget's gap before each cell and after the last one. */
public final class MusicParticle extends RecyclerView.ItemDecoration {
    public final ParallaxWallpaperDisplayWidgetView widget;

    public MusicParticle(ParallaxWallpaperDisplayWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = widget.pageSpacing;
        outRect.right = position == parent.getAdapter().getItemCount() - 1 ? widget.pageSpacing : 0;
    }
}
