package wallpaperpicker;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One thumbnail of the wallpaper row. */
public final class PaperParticle extends RecyclerView.ViewHolder {
    public final ImageView image;

    public PaperParticle(ImageView image) {
        super(image);
        this.image = image;
    }
}
