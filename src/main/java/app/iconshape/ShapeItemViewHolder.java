/*
 * Holds one shape-grid cell whose root view comes from the shape item binding, keeping its
 * checkbox for ShapeItemAdapter to fill in for each bound option.
 */
package app.iconshape;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ShapeItemBinding;

public final class ShapeItemViewHolder extends RecyclerView.ViewHolder
{
    public final AppCompatCheckBox checkBox;
    
    public ShapeItemViewHolder(final ShapeItemBinding shapeItemBinding) {
        super(shapeItemBinding.getRoot());
        this.checkBox = shapeItemBinding.checkBox;
    }
}
