package app.ui2

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notifications.SpacingItemDecoration

/** Grid of the saved shape previews; their drawables are rebuilt by launchPreviewLoad. */
class ColorStepFragment(val fragment: ColorPickerFragment, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val gridLayoutManager = GridLayoutManager(context, 4)
    val itemDecoration = SpacingItemDecoration((context.resources.displayMetrics.density * 8).toInt())

    override fun getItemCount(): Int = fragment.savedShapes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = parent.resources.displayMetrics.widthPixels / 5
        val image = ImageView(context)
        image.layoutParams = ViewGroup.LayoutParams(size, size)
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).setImageDrawable(fragment.savedShapes[position].drawable)
    }
}
