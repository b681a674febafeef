package theme.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/** A cell of the wallpaper preview list: a preview, or the trailing spacer (previewView null). */
public class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperPreviewItemView previewView;

    public PreviewViewHolder(View view) {
        super(view);
        previewView = view instanceof WallpaperPreviewItemView ? (WallpaperPreviewItemView) view : null;
    }

    public WallpaperPreviewItemView getPreview() {
        return previewView;
    }
}
