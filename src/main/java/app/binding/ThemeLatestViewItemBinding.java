package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout/theme_latest_view_item: one theme or live wallpaper cell of a store feed.
 */
public abstract class ThemeLatestViewItemBinding extends ViewDataBinding {
    public final ImageView preview;
    public final ImageView newBadge;
    public final LinearLayout favoriteLayout;
    public final ImageView favoriteIcon;
    public final TextView favoriteCount;
    public final TextView themeName;

    public ThemeLatestViewItemBinding(Object component, View root, ImageView preview, ImageView newBadge,
            LinearLayout favoriteLayout, ImageView favoriteIcon, TextView favoriteCount, TextView themeName) {
        super(component, root, 0);
        this.preview = preview;
        this.newBadge = newBadge;
        this.favoriteLayout = favoriteLayout;
        this.favoriteIcon = favoriteIcon;
        this.favoriteCount = favoriteCount;
        this.themeName = themeName;
    }
}
