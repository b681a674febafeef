package widget2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView;

/** The strip's cells: one image per item of the widget, sized to the widget's measured cell. */
public final class DepthComparator extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ParallaxWallpaperDisplayWidgetView widget;

    public DepthComparator(ParallaxWallpaperDisplayWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(widget.cellWidth, widget.pageHeight));
        Object item = widget.items.get(position);
        if (item instanceof android.graphics.drawable.Drawable) {
            ((ImageView) holder.itemView).setImageDrawable((android.graphics.drawable.Drawable) item);
        }
    }

    @Override
    public int getItemCount() {
        int count = widget.items.size();
        widget.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        return count;
    }
}
