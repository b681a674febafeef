package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.welrovan.theme.store.ThemeTab;

import com.welrovan.os14.launcher.R;

/**
 * Binding of layout/dialog_wallpaper_feed: tabs over the wallpaper pages.
 */
public final class WallpaperFeedBinding extends ViewDataBinding {
    public final ImageView actionButton;
    public final ThemeTab tabs;
    public final TextView wallpaper3dButton;
    public final ViewPager viewPager;
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.action_button, 1);
        viewIds.put(R.id.tabs, 2);
        viewIds.put(R.id.wallpaper_3d_button, 3);
        viewIds.put(R.id.view_pager, 4);
    }

    public WallpaperFeedBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    private WallpaperFeedBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        actionButton = (ImageView) bindings[1];
        tabs = (ThemeTab) bindings[2];
        wallpaper3dButton = (TextView) bindings[3];
        viewPager = (ViewPager) bindings[4];
        dirtyFlags = -1L;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
