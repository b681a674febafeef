/*
 * Wraps the inflated nested RecyclerView that shows one page of shapes so ShapeRowAdapter can
 * attach a grid adapter and layout to it.
 */
package app.iconshape;

import androidx.recyclerview.widget.RecyclerView;

public final class ShapeRowViewHolder extends RecyclerView.ViewHolder
{
    public final RecyclerView recyclerView;
    
    public ShapeRowViewHolder(final RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }
}
