/*
 * Receives frame lists from a request and keeps only the photo-wall frames that fit the edited
 * widget's frame key, storing them in the activity's onlineFrames. Result and upgrade deliveries
 * both go through updateFrames. When a node's name matches the current frame, updateFrames also
 * rebinds the frame view. It then refreshes the picker adapter on the UI thread.
 */
package app.frame

import com.lib.request.NodeBean
import com.lib.request.Request
import com.widgetbox.lib.framewidget.FrameEditActivity
import com.widgetbox.lib.framewidget.FrameWidgetBean

class FrameListCallback(
    val activity: FrameEditActivity,
    val adapter: FramePickerAdapter
) : Request.Callback<FrameWidgetBean> {

    fun updateFrames(i: ArrayList<NodeBean<FrameWidgetBean>>) {
        val loaded = activity.loadedNodes
        // Skips the rebuild when the last list had the same size, so a delivery of equal length is
        // treated as unchanged.
        if (loaded != null && loaded.size == i.size) {
            return
        }
        activity.onlineFrames.clear()
        for (node in i) {
            // Keep only the photo-wall frames that match this widget
            if (activity.frameKey == "Frame12" && (node.resources as FrameWidgetBean).frame_type == "photo_wall_2x2"
                || activity.frameKey == "Frame17" && (node.resources as FrameWidgetBean).frame_type == "photo_wall_4x2"
            ) {
                (node.resources as FrameWidgetBean).frame_preview = node.preview
                (node.resources as FrameWidgetBean).frame_name = node.name
                activity.onlineFrames.add(node.resources)
                if (node.name == activity.frameBean.frame_name) {
                    activity.frameBean = node.resources as FrameWidgetBean
                    activity.frameView.frameBean = activity.frameBean
                    activity.frameBean = node.resources as FrameWidgetBean
                    activity.frameBean.copyFiles = activity.copyFiles
                    activity.frameView.update(activity.frameData)
                }
            }
        }
        // Stored after filtering, so the next size check compares against the full unfiltered
        // list.
        activity.loadedNodes = i
        activity.runOnUiThread(Runnable {
            adapter.notifyDataSetChanged()
        })
    }

    override fun onResult(arrayList: ArrayList<NodeBean<FrameWidgetBean>>) {
        updateFrames(arrayList)
    }

    override fun onUpgrade(arrayList: ArrayList<NodeBean<FrameWidgetBean>>) {
        updateFrames(arrayList)
    }

    /**
     * Failures leave onlineFrames and loadedNodes as they were.
     */
    override fun onFail(th: Throwable) {
    }
}
