package app.theme.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemePreviewActivity;

/** The preview screen's icon grid (four a row): the icons drawn in the previewed style, from the shared cache. */
public final class ThemePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ThemePreviewActivity activity;
    public final Context context;
    public final GridLayoutManager layoutManager;
    public final RecyclerView.ItemDecoration decoration;

    public ThemePreviewAdapter(ThemePreviewActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.layoutManager = new GridLayoutManager(context, 4);
        final int space = (int) (16 * context.getResources().getDisplayMetrics().density);
        decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, space, 0, space);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(ThemePreviewActivity.previewCache.get(position));
    }

    @Override
    public int getItemCount() {
        return ThemePreviewActivity.previewCache.size();
    }
}
