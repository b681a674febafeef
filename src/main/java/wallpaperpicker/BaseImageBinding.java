package wallpaperpicker;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ItemClickListener;

/** Shows the picker's uris as thumbnails; a tap picks one (ItemClickListener kind 2). */
public final class BaseImageBinding extends RecyclerView.Adapter<PaperParticle> {
    public final WallpaperPicker picker;

    public BaseImageBinding(WallpaperPicker picker) {
        this.picker = picker;
    }

    @Override
    public int getItemCount() {
        return picker.uris.size();
    }

    @Override
    public PaperParticle onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PaperParticle(image);
    }

    @Override
    public void onBindViewHolder(PaperParticle holder, int position) {
        com.bumptech.glide.Glide.with(holder.image).load((Uri) picker.uris.get(position)).into(holder.image);
        holder.image.setOnClickListener(new ItemClickListener(this, holder, position));
    }
}
