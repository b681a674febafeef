package wallpaperlist;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One wallpaper cell: its picture. */
public class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public WallpaperViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
