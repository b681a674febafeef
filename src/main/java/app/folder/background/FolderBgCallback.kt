package app.folder.background

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lib.request.NodeBean
import com.lib.request.Request
import com.nordelor.launcher.folder.FolderExpandBgBean

/** Fills the folder background grid with the backgrounds the server lists, on the UI thread of [parent]. */
class FolderBgCallback(
    val parent: View,
    val items: ArrayList<Any>,
    val progressView: View,
    val recyclerView: RecyclerView
) : Request.Callback<FolderExpandBgBean> {

    override fun onResult(list: ArrayList<NodeBean<FolderExpandBgBean>>) {
        val beans = ArrayList<Any>()
        for (node in list) {
            node.resources.name = node.name
            node.resources.previewUrl = node.preview
            beans.add(node.resources)
        }
        parent.post(DeferredUpdateTask(items, beans, progressView, recyclerView, 0))
    }

    override fun onUpgrade(list: ArrayList<NodeBean<FolderExpandBgBean>>) {
        onResult(list)
    }
}
