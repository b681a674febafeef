package wallpaper.picker;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/** The recommend row's cells: one image per recent or sample wallpaper URI; the trailing null entry stays empty. */
public final class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecommendSectionController controller;

    public RecommendAdapter(RecommendSectionController controller) {
        this.controller = controller;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int size = (int) (parent.getResources().getDisplayMetrics().density * 96);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Uri uri = (Uri) controller.uriItems.get(position);
        ImageView image = (ImageView) holder.itemView;
        if (uri == null) {
            image.setImageDrawable(null);
        } else {
            Glide.with(image.getContext()).load(uri).into(image);
        }
    }

    @Override
    public int getItemCount() {
        return controller.uriItems.size();
    }
}
