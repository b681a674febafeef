package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.views.DownloadProgressButton;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;

/** Binding of the theme detail layout: header previews, title, size, likes, recommendations and the download button. */
public abstract class BaseThemeBinding extends ViewDataBinding {
    public final ThemeAppBarLayout appBar;
    public final RecyclerView recommendList;
    public final View bottomSpace;
    public final CustomRecyclerView headerRecycler;
    public final ImageView likeButton;
    public final TextView likeCount;
    public final DownloadProgressButton downloadButton;
    public final View divider;
    public final ConstraintLayout headerLayout;
    public final TextView themeTitle;
    public final TextView themeSize;

    public BaseThemeBinding(DataBindingComponent component, View root, ThemeAppBarLayout appBar, RecyclerView recommendList,
            View bottomSpace, CustomRecyclerView headerRecycler, ImageView likeButton, TextView likeCount,
            DownloadProgressButton downloadButton, View divider, ConstraintLayout headerLayout, TextView themeTitle, TextView themeSize) {
        super(component, root, 0);
        this.appBar = appBar;
        this.recommendList = recommendList;
        this.bottomSpace = bottomSpace;
        this.headerRecycler = headerRecycler;
        this.likeButton = likeButton;
        this.likeCount = likeCount;
        this.downloadButton = downloadButton;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.themeTitle = themeTitle;
        this.themeSize = themeSize;
    }
}
