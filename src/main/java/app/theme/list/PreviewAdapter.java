package app.theme.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.R;
import com.welrovan.theme.store.ThemeDetailActivity;

import model.ThemeItem;

/** The detail screen's recommended themes (the activity's items), three a row; a tap opens that theme's detail. */
public final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ThemeDetailActivity activity;
    public final Context context;
    public final GridLayoutManager layoutManager;
    public final RecyclerView.ItemDecoration decoration;

    public PreviewAdapter(ThemeDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.layoutManager = new GridLayoutManager(context, context.getResources().getInteger(R.integer.theme_store_column_number));
        final int space = context.getResources().getDimensionPixelOffset(R.dimen.theme_store_item_space);
        decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(space / 2, space / 2, space / 2, space / 2);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = parent.getWidth() / layoutManager.getSpanCount();
        image.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Math.max(width, 1) * 16 / 9));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeItem item = (ThemeItem) activity.items.get(position);
        Glide.with(context).load(item.previewUrl).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("theme_data", item);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return activity.items.size();
    }
}
