/*
 * Binds a grid of frame previews. Indices below frames.size show built-in drawable resources, and
 * later indices show activity.onlineFrames loaded through Request.loadPreview. The init block
 * picks the column count and spanMode from the number in frameKey and attaches itself to the
 * RecyclerView. It also adds a GridSpacingDecoration that reads spanMode back to space the items.
 * Each click goes to an ItemClickListener with the activity and the position.
 */
package app.frame

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.StringHelper
import app.ui.binding.ImageBindingBase
import com.lib.request.Request
import com.welrovan.os14.launcher.R
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.FrameWidgetBean
import theme.ui.ItemClickListener

// Lists the built-in frames followed by the frames loaded for the activity
class FramePickerAdapter(
    val activity: FrameEditActivity,
    view: RecyclerView,
    val context: Context,
    val frames: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selects the cell sizing in onBindViewHolder and the spacing rule in GridSpacingDecoration;
     * init always overwrites it with 2 or 8.
     */
    var spanMode: Int = 1

    init {
        val x = StringHelper.replace(activity.frameKey, "Frame", "")
        // What remains after StringHelper.replace(frameKey, "Frame", "") must be an integer or
        // parseInt throws; "Frame17" gives 17, so two columns and spanMode 2.
        val xInt = Integer.parseInt(x)
        if (xInt > 16) {
            spanMode = 2
            view.layoutManager = GridLayoutManager(context, 2, 1, false)
        } else {
            spanMode = 8
            view.layoutManager = GridLayoutManager(context, 3, 1, false)
        }
        view.adapter = this

        view.addItemDecoration(GridSpacingDecoration(this))
    }

    override fun getItemCount(): Int {
        return frames.size + activity.onlineFrames.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val frameHolder = viewHolder as FrameViewHolder
        val binding = frameHolder.binding
        val itemView = binding.root
        val layoutParams = itemView.layoutParams
        val displayMetrics = Resources.getSystem().displayMetrics
        when (spanMode) {
            2 -> {
                // Wide cells take 42% of the screen width with a 2:1 ratio; a 1080 px screen gives
                // 453 by 226.
                layoutParams.width = (42 * 0.01f * displayMetrics.widthPixels).toInt()
                layoutParams.height = (layoutParams.width / 2)
            }
            8 -> {
                // Square cells take 27% of the screen width, which is 291 px on a 1080 px screen.
                layoutParams.width = (displayMetrics.widthPixels * (27 * 0.01f)).toInt()
                layoutParams.height = (27 * 0.01f * displayMetrics.widthPixels).toInt()
            }
            else -> {
                layoutParams.width = (displayMetrics.density * 32f).toInt()
                layoutParams.height = (32f * displayMetrics.density).toInt()
            }
        }
        val ivChoosed = binding.rightImage
        // Hidden first because holders are recycled; only the online frame equal to
        // activity.frameBean shows it again.
        ivChoosed.setVisibility(View.GONE)

        val ivTheme = binding.leftImage
        if (i < frames.size) {
            if (frames[i] is Int || frames[i] is Long) {
                ivTheme.setImageResource(frames[i] as Int)
            }
        } else {
            // Online entries follow the built-in ones, so the index is shifted down by
            // frames.size.
            val widgetItem = activity.onlineFrames[i - frames.size] as FrameWidgetBean
            val resType = 16
            Request.loadPreview(context, ivTheme, widgetItem.frame_name, widgetItem.frame_preview, resType)
            ivChoosed.setVisibility(
                if (widgetItem == activity.frameBean) View.VISIBLE else View.GONE
            )
        }
        ivTheme.setOnClickListener(ItemClickListener(activity, i, 1, this))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity.baseContext)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, R.layout.holder_image_with_tag, viewGroup, false
        ) as ImageBindingBase
        return FrameViewHolder(binding)
    }
}
