/*
 * Outer pager adapter that splits the fragment's shapeItems into pages of rows × columns. It binds
 * each page to a new ShapeGridAdapter laid out in a vertical grid of `columns` spans.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.os14.launcher.R

class ShapePagesAdapter(val fragment: ColorPickerFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Same ceiling division the fragment uses for its indicator dots, so the page count and the
     * dot count match.
     */
    override fun getItemCount(): Int {
        val shapeItemsCount = fragment.shapeItems.size
        val columnsCount = fragment.columns
        val width = columnsCount * fragment.rows
        val pageCount = shapeItemsCount / width
        val lastRowItemCount = shapeItemsCount % width
        return if (lastRowItemCount > 0) pageCount + 1 else pageCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val recyclerViewHolder = holder as RecyclerViewHolder
        // A new adapter is made on every bind, so a recycled page holder never keeps the previous
        // page's index.
        val shapeAdapter = ShapeGridAdapter(fragment)
        shapeAdapter.pageIndex = i
        recyclerViewHolder.recyclerView.adapter = shapeAdapter
        recyclerViewHolder.recyclerView.layoutManager =
            GridLayoutManager(fragment.activity, fragment.columns, RecyclerView.VERTICAL, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val recyclerView =
            LayoutInflater.from(fragment.activity).inflate(R.layout.recycler_view, parent, false)
                    as RecyclerView
        return RecyclerViewHolder(recyclerView)
    }
}
