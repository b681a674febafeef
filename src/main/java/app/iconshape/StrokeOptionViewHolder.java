/*
 * Keeps the stroke option binding for one cell so StrokeOptionAdapter can size its container and
 * icon and set the label and click handler.
 */
package app.iconshape;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StrokeOptionBinding;

public final class StrokeOptionViewHolder extends RecyclerView.ViewHolder
{
    public final StrokeOptionBinding binding;
    
    public StrokeOptionViewHolder(final StrokeOptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
