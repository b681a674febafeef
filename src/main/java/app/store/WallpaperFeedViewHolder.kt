package app.store

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** One cell of the wallpaper feed: a wallpaper or the "more" button, by its binding. */
class WallpaperFeedViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
