/*
 * Splits the section's options into pages of columnCount × rowCount shapes. Each page is a nested
 * RecyclerView with a vertical grid of columnCount columns, driven by its own ShapeItemAdapter set
 * to that page index.
 */
package app.iconshape;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ShapeRowAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final IconShapeSection model;
    
    public ShapeRowAdapter(final IconShapeSection model, final Context context) {
        this.model = model;
        this.context = context;
    }
    
    public int getItemCount() {
        int size = model.options.size();
        final int columnCount = this.model.columnCount;
        final int rowCount = this.model.rowCount;
        // Rounds up: 10 options in a 4×2 grid give 10/8 = 1 full page plus 1 for the remainder, so
        // 2 pages. A zero column or row count throws ArithmeticException here.
        size /= columnCount * rowCount;
        int n = size;
        if (this.model.options.size() % (columnCount * rowCount) > 0) {
            n = size + 1;
        }
        return n;
    }
    
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final ShapeRowViewHolder shapeRowViewHolder = (ShapeRowViewHolder) holder;
        // A new item adapter is built on every bind, so a page that scrolls back into view is
        // rebuilt from the current selection.
        final ShapeItemAdapter adapter = new ShapeItemAdapter(this.model, this.context);
        adapter.page = n;
        shapeRowViewHolder.recyclerView.setAdapter(adapter);
        shapeRowViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(this.context, this.model.columnCount, 1, false));
    }
    
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new ShapeRowViewHolder((RecyclerView) LayoutInflater.from(this.context).inflate(2131559143, viewGroup, false));
    }
}
