package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.os14.launcher.R;

/**
 * Binding of layout/color_picker: the icon shape picker.
 */
public final class ColorPickerBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView actionButton;
    public final TextView applyButton;
    public final RecyclerView colorList;
    public final ViewPager2 shapePager;
    public final LinearLayout pageIndicator;
    public final RadioGroup applyRangeGroup;
    public final RadioButton applyToHomescreen;
    public final RadioButton applyToAll;
    public final TextView iconSizeLabel;
    public final SeekBar iconSizeSeekBar;
    public final TextView bgColorLabel;
    public final RadioGroup shapeBgGroup;
    public final RadioButton shapeWhiteBg;
    public final RadioButton shapeBlackText;
    public final RadioButton shapeWhiteText;
    public final RadioButton shapeWhiteSolid;
    public final RadioButton shapeCustomColor;
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.content_layout, 1);
        viewIds.put(R.id.action_button, 2);
        viewIds.put(R.id.apply_button, 3);
        viewIds.put(R.id.color_list, 4);
        viewIds.put(R.id.shape_pager, 5);
        viewIds.put(R.id.page_indicator, 6);
        viewIds.put(R.id.apply_range_group, 7);
        viewIds.put(R.id.apply_to_homescreen, 8);
        viewIds.put(R.id.apply_to_all, 9);
        viewIds.put(R.id.icon_size_label, 10);
        viewIds.put(R.id.icon_size_seek_bar, 11);
        viewIds.put(R.id.bg_color_label, 12);
        viewIds.put(R.id.shape_bg_group, 13);
        viewIds.put(R.id.shape_white_bg, 14);
        viewIds.put(R.id.shape_black_text, 15);
        viewIds.put(R.id.shape_white_text, 16);
        viewIds.put(R.id.shape_white_solid, 17);
        viewIds.put(R.id.shape_custom_color, 18);
    }

    public ColorPickerBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, viewIds));
    }

    private ColorPickerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        contentLayout = (LinearLayout) bindings[1];
        actionButton = (TextView) bindings[2];
        applyButton = (TextView) bindings[3];
        colorList = (RecyclerView) bindings[4];
        shapePager = (ViewPager2) bindings[5];
        pageIndicator = (LinearLayout) bindings[6];
        applyRangeGroup = (RadioGroup) bindings[7];
        applyToHomescreen = (RadioButton) bindings[8];
        applyToAll = (RadioButton) bindings[9];
        iconSizeLabel = (TextView) bindings[10];
        iconSizeSeekBar = (SeekBar) bindings[11];
        bgColorLabel = (TextView) bindings[12];
        shapeBgGroup = (RadioGroup) bindings[13];
        shapeWhiteBg = (RadioButton) bindings[14];
        shapeBlackText = (RadioButton) bindings[15];
        shapeWhiteText = (RadioButton) bindings[16];
        shapeWhiteSolid = (RadioButton) bindings[17];
        shapeCustomColor = (RadioButton) bindings[18];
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
