/*
 * Binds a theme detail screen rooted in a coordinator layout, mapping sixteen view slots from the
 * ids in viewIds. Eleven views go to the base theme binding, among them an app bar, two recycler
 * views, a download progress button and several text views; four more are cast but not kept. No
 * variables are bound, so the dirty flag is only set by invalidateAll and cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.DetailTitleBar;
import com.welrovan.theme.store.view.MaskView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;
import com.tortadex.views.DownloadProgressButton;

public final class ThemeDetailBinding2 extends BaseThemeBinding {

    public long dirtyFlags;

    /**
     * Ids map to slots 1 through 15; slot 0 is the root coordinator layout.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362805, 1);
        sparseIntArray.put(2131364271, 2);
        sparseIntArray.put(2131364278, 3);
        sparseIntArray.put(2131364306, 4);
        sparseIntArray.put(2131363081, 5);
        sparseIntArray.put(2131363079, 6);
        sparseIntArray.put(2131363666, 7);
        sparseIntArray.put(2131363667, 8);
        sparseIntArray.put(2131362310, 9);
        sparseIntArray.put(2131361815, 10);
        sparseIntArray.put(2131364330, 11);
        sparseIntArray.put(2131362520, 12);
        sparseIntArray.put(2131362479, 13);
        sparseIntArray.put(2131362315, 14);
        sparseIntArray.put(2131363563, 15);
    }

    /**
     * The count 16 covers the root and the fifteen ids registered above.
     */
    public ThemeDetailBinding2(View view, DataBindingComponent dataBindingComponent) {
        // The layout is mapped once and its views are handed to the base binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, viewIds));
    }

    private ThemeDetailBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: 10, 9, 12, 1,
        // 6, 5, 15, 7, 2, 3 and 4. Adding or moving an id in viewIds needs the matching index
        // changed here.
        super(dataBindingComponent, view, ((ThemeAppBarLayout) bindings[10]), ((RecyclerView) bindings[9]), ((View) bindings[12]), ((CustomRecyclerView) bindings[1]), ((ImageView) bindings[6]), ((TextView) bindings[5]), ((DownloadProgressButton) bindings[15]), ((View) bindings[7]), ((ConstraintLayout) bindings[2]), ((TextView) bindings[3]), ((TextView) bindings[4]));
        // Views without a field in the base binding are only type-checked.
        LinearLayout linearLayout = (LinearLayout) bindings[14];
        // Each of these casts throws ClassCastException during construction if the layout puts a
        // different view type in that slot.
        MaskView maskView = (MaskView) bindings[13];
        TextView textView = (TextView) bindings[8];
        DetailTitleBar titleBar = (DetailTitleBar) bindings[11];
        // All bits start dirty until invalidateAll below sets the single flag and schedules the
        // first rebind.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never cause a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
