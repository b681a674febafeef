package app.ui2

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The wallpaper previews of a WallpaperPageFragment, from its cursor. */
class WallpaperGridAdapter(val fragment: WallpaperPageFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = fragment.cursor.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        image.adjustViewBounds = true
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        Glide.with(image).load(fragment.cursor[position].toString()).into(image)
    }
}
