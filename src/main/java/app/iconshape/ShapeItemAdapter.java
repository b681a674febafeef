/*
 * Fills one page of the shape grid, where each page has columnCount × rowCount cells. Cell n shows
 * the option at page × cells + n as a checkbox with the option's title, drawable and selected
 * state. Cells past the end of the options are blanked. Ticking a cell goes to a
 * ShapeCheckListener bound to this adapter, which edits the shared selection in the section.
 */
package app.iconshape;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.shape.IconShapeOption;

import app.databinding.ShapeItemBinding;

public final class ShapeItemAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final IconShapeSection model;
    /**
     * Zero-based page index, set by ShapeRowAdapter before this adapter is attached.
     */
    public int page;
    public final DisplayMetrics displayMetrics;
    
    public ShapeItemAdapter(final IconShapeSection model, final Context context) {
        this.page = 0;
        this.model = model;
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }
    
    /**
     * Every page reports a full grid even when the options run out; binding blanks the extra
     * cells.
     */
    public int getItemCount() {
        return this.model.columnCount * this.model.rowCount;
    }
    
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final ShapeItemViewHolder shapeItemViewHolder = (ShapeItemViewHolder) holder;
        final ViewGroup.LayoutParams layoutParams = shapeItemViewHolder.itemView.getLayoutParams();
        final double n2 = displayMetrics.widthPixels;
        // Width is 90% of screen width split four ways, whatever columnCount is, and height is 10%
        // more. Example: 1080 px gives 243 by 267 px.
        layoutParams.width = (int)(n2 * 0.9 / 4.0);
        layoutParams.height = (int)(1.1f * layoutParams.width);
        // Example: with 4 columns and 2 rows, page 1 cell 3 maps to option 1×8+3 = 11.
        final int n3 = page * this.model.columnCount * this.model.rowCount + n;
        if (n3 < this.model.options.size()) {
            final IconShapeOption iconShapeOption = (IconShapeOption)this.model.options.get(n3);
            final AppCompatCheckBox checkBox = shapeItemViewHolder.checkBox;
            checkBox.setText((CharSequence)iconShapeOption.title);
            // The listener is cleared before setChecked, so restoring the stored state is not
            // taken as a user tick and saved again.
            checkBox.setOnCheckedChangeListener(null);
            if (this.model.selectedOptions.contains(iconShapeOption)) {
                checkBox.setChecked(true);
            }
            else {
                checkBox.setChecked(false);
            }
            // Only a positive drawable id sets a top icon on the checkbox.
            if (((IconShapeOption)this.model.options.get(n3)).drawableId > 0) {
                final Drawable drawable = AppCompatResources.getDrawable(context, ((IconShapeOption)this.model.options.get(n3)).drawableId);
                // The icon is square at 62% of the cell width; 243 px gives 150 px.
                final int n4 = (int)(layoutParams.width * 0.62f);
                drawable.setBounds(0, 0, n4, n4);
                checkBox.setCompoundDrawables((Drawable)null, drawable, (Drawable)null, (Drawable)null);
            }
            checkBox.setTag(this.model.options.get(n3));
            checkBox.setOnCheckedChangeListener(new ShapeCheckListener(this));
        }
        else {
            final AppCompatCheckBox checkBox2 = shapeItemViewHolder.checkBox;
            checkBox2.setText((CharSequence)"");
            // The listener is dropped before unchecking, so blanking a cell reports no change.
            checkBox2.setOnCheckedChangeListener(null);
            checkBox2.setChecked(false);
        }
    }
    
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new ShapeItemViewHolder((ShapeItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131558808, viewGroup, false));
    }
}
