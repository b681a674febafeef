/*
 * Request callback for style items that sends both the first result and any upgraded result
 * through StyleListUpdater to the host, and leaves failures to the interface's default handling.
 */
package app.freestyle.style

import com.lib.request.NodeBean
import com.lib.request.Request
import com.liblauncher.freestyle.bean.FreeStyleItemBean

class StyleResultCallback(host: StyleSelectHost) : Request.Callback<FreeStyleItemBean> {
    val callback: StyleCallback = host

    override fun onResult(list: ArrayList<NodeBean<FreeStyleItemBean>>) {
        StyleListUpdater.updateList(list, callback)
    }

    override fun onFail(th: Throwable) {
        super.onFail(th)
    }

    override fun onUpgrade(list: ArrayList<NodeBean<FreeStyleItemBean>>) {
        StyleListUpdater.updateList(list, callback)
    }
}
