package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.R;

/** Binds theme_preview_layout: slot 0 is the root, slots 1 to 11 follow viewIds. */
public final class ThemePreviewLayoutBinding extends ThemePreviewBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.preview_top_bar, 1);
        viewIds.put(R.id.preview_back_button, 2);
        viewIds.put(R.id.preview_theme_title, 3);
        viewIds.put(R.id.preview_like_count, 4);
        viewIds.put(R.id.preview_like_button, 5);
        viewIds.put(R.id.preview_more_button, 6);
        viewIds.put(R.id.preview_apply_button, 7);
        viewIds.put(R.id.preview_wallpaper, 8);
        viewIds.put(R.id.preview_icon_list, 9);
        viewIds.put(R.id.preview_fragment_container, 10);
        viewIds.put(R.id.preview_loading, 11);
    }

    public ThemePreviewLayoutBinding(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 12, null, viewIds));
    }

    private ThemePreviewLayoutBinding(DataBindingComponent component, View view, Object[] b) {
        super(component, view, (View) b[1], (View) b[2], (TextView) b[3], (TextView) b[4], (ImageView) b[5], (View) b[6],
                (View) b[7], (ImageView) b[8], (RecyclerView) b[9], (FrameLayout) b[10], (View) b[11]);
        ((View) b[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
