package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the theme preview layout: top bar, wallpaper, icon previews, like/apply buttons and a picker container. */
public abstract class ThemePreviewBinding extends ViewDataBinding {
    public final View topBar;
    public final View backButton;
    public final TextView themeTitle;
    public final TextView likeCount;
    public final ImageView likeButton;
    public final View moreButton;
    public final View applyButton;
    public final ImageView wallpaperView;
    public final RecyclerView iconList;
    public final FrameLayout fragmentContainer;
    public final View loadingView;

    public ThemePreviewBinding(DataBindingComponent component, View root, View topBar, View backButton, TextView themeTitle,
            TextView likeCount, ImageView likeButton, View moreButton, View applyButton, ImageView wallpaperView,
            RecyclerView iconList, FrameLayout fragmentContainer, View loadingView) {
        super(component, root, 0);
        this.topBar = topBar;
        this.backButton = backButton;
        this.themeTitle = themeTitle;
        this.likeCount = likeCount;
        this.likeButton = likeButton;
        this.moreButton = moreButton;
        this.applyButton = applyButton;
        this.wallpaperView = wallpaperView;
        this.iconList = iconList;
        this.fragmentContainer = fragmentContainer;
        this.loadingView = loadingView;
    }
}
