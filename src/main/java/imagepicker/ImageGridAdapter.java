package imagepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.tortadex.edit.EditActionListener;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import app.clicks.DispatchCallbacks;
import app.widget.ItemClickListener;

/**
 * Grid of the pictures of one folder. A tap on a picture selects it (up to maxCount, 0 for no
 * limit) through EditActionListener; a tap on a selected one unselects it.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
    public final Context context;
    public final int maxCount;
    public final ArrayList selectedImages = new ArrayList();
    public DispatchCallbacks listener;
    public ArrayList images = new ArrayList();

    public ImageGridAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    public void setImages(ArrayList images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void unselect(Image image) {
        selectedImages.remove(image);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.image_selector_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Image image = (Image) images.get(position);
        Glide.with(context).load(image.uri != null ? image.uri : image.path).into(holder.imageView);
        boolean selected = selectedImages.contains(image);
        holder.markView.setSelected(selected);
        holder.itemView.setOnClickListener(v -> {
            if (selectedImages.contains(image)) {
                if (listener != null) {
                    ImageSelectorActivity activity = (ImageSelectorActivity) listener.target;
                    new ItemClickListener(activity.cropPreviewAdapter,
                            ImageSelectorActivity.sSelectedImages.indexOf(image), image, 1).onClick(v);
                } else {
                    unselect(image);
                }
                return;
            }
            new EditActionListener(1, this, image).onClick(v);
            if (selectedImages.contains(image) && listener != null) {
                ((ImageSelectorActivity) listener.target).addPreview(image);
            }
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final View markView;

        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_selector_image);
            markView = itemView.findViewById(R.id.image_selector_mark);
        }
    }
}
