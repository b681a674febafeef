/*
 * Holds the RoundRectImageView with id image for one wallpaper grid cell in ThemeImageAdapter,
 * found once when the holder is created.
 */
package app.theme.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.util.RoundRectImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final RoundRectImageView image;

    public ImageViewHolder(View view) {
        super(view);
        this.image = (RoundRectImageView) view.findViewById(R.id.image);
        ImageView imageView = (ImageView) view.findViewById(R.id.cover_image);
    }
}
