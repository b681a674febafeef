/*
 * Shows the eight stroke choices as square icon cells with labels. The cell whose position equals
 * the section's strokeMode is marked selected, and each icon click goes to a
 * StrokeOptionClickListener holding that position. Icons and labels come from two parallel arrays,
 * reordered for one package name. StrokeOptionClickListener switches on the same positions, so the
 * arrays and its cases must stay in step.
 */
package app.iconshape;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StrokeOptionBinding;

public final class StrokeOptionAdapter extends RecyclerView.Adapter
{
    public final Context context;
    /**
     * Parallel to labels. The index is both the list position and the stroke mode, and the array
     * length sets the item count.
     */
    public int[] iconIds;
    public String[] labels;
    public final IconShapeSection model;
    public final DisplayMetrics displayMetrics;
    
    public StrokeOptionAdapter(final IconShapeSection model, final Context context) {
        this.iconIds = new int[] { 2131233564, 2131233566, 2131233567, 2131233561, 2131233562, 2131233565, 2131233560, 2131233563 };
        this.labels = new String[] { "None", "Translucent", "White", "Blue", "Green", "Pink", "Auto fit", "More" };
        this.model = model;
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        // For this package, Auto fit moves from slot 6 to slot 1 and Translucent through Pink
        // shift one slot later; None stays first and More stays last in both orders.
        if (context.getPackageName().equals("com.newdroid.launcher")) {
            this.iconIds = new int[] { 2131233564, 2131233560, 2131233566, 2131233567, 2131233561, 2131233562, 2131233565, 2131233563 };
            this.labels = new String[] { "None", "Auto fit", "Translucent", "White", "Blue", "Green", "Pink", "More" };
        }
    }
    
    public int getItemCount() {
        return this.iconIds.length;
    }
    
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int strokeMode) {
        final StrokeOptionViewHolder strokeOptionViewHolder = (StrokeOptionViewHolder) holder;
        final ViewGroup.LayoutParams layoutParams = strokeOptionViewHolder.binding.container.getLayoutParams();
        // Cell and icon are both square at 90% of screen width over four; 1080 px gives 243 px.
        layoutParams.width = (int)(this.displayMetrics.widthPixels * 0.9 / 4.0);
        layoutParams.height = layoutParams.width;
        final ViewGroup.LayoutParams layoutParams2 = strokeOptionViewHolder.binding.icon.getLayoutParams();
        layoutParams2.width = (int)(this.displayMetrics.widthPixels * 0.9 / 4.0);
        layoutParams2.height = layoutParams2.width;
        // Position doubles as stroke mode, so exactly the cell whose index equals strokeMode shows
        // as selected.
        strokeOptionViewHolder.binding.icon.setSelected(this.model.strokeMode == strokeMode);
        strokeOptionViewHolder.binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, this.iconIds[strokeMode]));
        strokeOptionViewHolder.binding.label.setText((CharSequence)this.labels[strokeMode]);
        strokeOptionViewHolder.binding.icon.setOnClickListener(new StrokeOptionClickListener(this, strokeMode));
    }
    
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new StrokeOptionViewHolder((StrokeOptionBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), 2131558812, viewGroup, false));
    }
}
