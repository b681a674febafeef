package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

/**
 * Binding of layout/fragment_wallpaper_page: a wallpaper category page.
 */
public final class WallpaperPageBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView countText;
    public final ImageView checkIcon;
    public final RecyclerView recyclerView;
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_text, 1);
        viewIds.put(R.id.count_text, 2);
        viewIds.put(R.id.check_icon, 3);
        viewIds.put(R.id.recycler_view, 4);
    }

    public WallpaperPageBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    private WallpaperPageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        titleText = (TextView) bindings[1];
        countText = (TextView) bindings[2];
        checkIcon = (ImageView) bindings[3];
        recyclerView = (RecyclerView) bindings[4];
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
