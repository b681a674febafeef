/*
 * Turns request nodes into style beans that carry each node's preview and name, then hands them to
 * the host through runOnUiThread.
 */
package app.freestyle.style

import com.lib.request.NodeBean
import com.liblauncher.freestyle.bean.FreeStyleItemBean

object StyleListUpdater {
    @JvmStatic
    fun updateList(list: ArrayList<NodeBean<FreeStyleItemBean>>, callback: StyleCallback) {
        val arrayList = ArrayList<FreeStyleItemBean>()
        list.forEach { nodeBean ->
            val freeStyleItemBean = nodeBean.resources as FreeStyleItemBean
            freeStyleItemBean.preview_url = nodeBean.preview
            freeStyleItemBean.name = nodeBean.name
            arrayList.add(freeStyleItemBean)
        }
        val styleSelectHost = callback as StyleSelectHost
        val activity = styleSelectHost.activity
        // Only a change in item count triggers an update: five current items and five results
        // leave the list as it is.
        if (activity.items.size != arrayList.size) {
            activity.runOnUiThread { styleSelectHost.updateList(arrayList) }
        }
    }
}
