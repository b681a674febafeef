package cropselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.os14.launcher.R;

import app.widget.ActionClickListener;
import app.widget.ItemClickListener;

/**
 * The selected pictures in the selector's bottom panel: a tap crops one, its close mark removes it.
 * A cropped picture shows its crop output.
 */
public class CropPreviewAdapter extends RecyclerView.Adapter<CropPreviewAdapter.Holder> {
    public final ImageSelectorActivity activity;

    public CropPreviewAdapter(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.image_selector_preview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Image image = (Image) activity.previewImages.get(position);
        CropBitmapItem item = (CropBitmapItem) activity.cropBitmapItems.get(position);
        Object model = item.cropped ? item.outputPath : (image.uri != null ? image.uri : image.path);
        Glide.with(activity).load(model).skipMemoryCache(item.cropped).into(holder.imageView);
        holder.imageView.setOnClickListener(new ActionClickListener(this, position, image));
        holder.removeView.setOnClickListener(new ItemClickListener(this, position, image, 1));
    }

    @Override
    public int getItemCount() {
        return activity.previewImages.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final View removeView;

        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_selector_image);
            removeView = itemView.findViewById(R.id.image_selector_mark);
        }
    }
}
