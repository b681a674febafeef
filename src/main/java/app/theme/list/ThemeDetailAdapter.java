package app.theme.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.R;
import com.welrovan.theme.store.ThemeDetailActivity;

/** The detail screen's header strip: one card per preview image of the theme, spaced by decoration. */
public final class ThemeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ThemeDetailActivity activity;
    public final Context context;
    public final RecyclerView.ItemDecoration decoration;

    public ThemeDetailAdapter(ThemeDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        final int margin = context.getResources().getDimensionPixelOffset(R.dimen.theme_slip_margin);
        decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(margin / 2, 0, margin / 2, 0);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int height = context.getResources().getDimensionPixelOffset(R.dimen.theme_slip_item_height);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(height * 9 / 16, height));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(activity.getDataBean().previewUrls.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return activity.getDataBean().previewUrls.size();
    }
}
