package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/**
 * Binding of layout/wallpaper_feed_item_view: one wallpaper cell with its preview, error note,
 * favourite mark and like count.
 */
public final class WallpaperFeedItemViewBinding extends ViewDataBinding {
    public final ImageView ivPreview;
    public final View loadingErrorContainer;
    public final ImageView ivFavorite;
    public final TextView tvName;
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_preview, 1);
        viewIds.put(R.id.loading_error_container, 2);
        viewIds.put(R.id.iv_favorite, 3);
        viewIds.put(R.id.tv_name, 4);
    }

    public WallpaperFeedItemViewBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    private WallpaperFeedItemViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        ivPreview = (ImageView) bindings[1];
        loadingErrorContainer = (View) bindings[2];
        ivFavorite = (ImageView) bindings[3];
        tvName = (TextView) bindings[4];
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
