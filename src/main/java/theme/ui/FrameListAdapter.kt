/*
 * Binds one download button per item, each wired to an ItemClickListener in type 0 mode, which
 * reads host and the holder when clicked.
 */
package theme.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBaseBinding

class FrameListAdapter(
    val context: Context,
    val items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, the listener ignores button clicks.
     */
    var host: DownloadHost? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is assumed to be the DownloadViewHolder made below. A fresh listener is set
        // on each bind so it carries the current position.
        val vh = holder as DownloadViewHolder
        vh.binding.downloadButton.setOnClickListener(ItemClickListener(this, position, 0, vh))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ButtonBaseBinding = DataBindingUtil.inflate<ButtonBaseBinding>(
            LayoutInflater.from(context),
            2131559262,
            parent,
            false
        )!!
        return DownloadViewHolder(binding)
    }
}
