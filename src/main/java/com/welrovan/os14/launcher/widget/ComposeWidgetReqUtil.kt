/*
 * Supplies what the widget selection dialog needs: built-in entries, the remote config request,
 * conversion of its nodes into beans, and opening the dialog. The dialog calls getInternalConfig,
 * then fills its grid from parseNode's result, or from getComposeInternalBeans when the request
 * fails.
 */
package com.welrovan.os14.launcher.widget

import android.content.Context
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.Workspace
import com.lib.request.NodeBean
import com.lib.request.Request
import com.google.gson.reflect.TypeToken

object ComposeWidgetReqUtil {
    val defaultIndex = 0
    /**
     * Each built-in entry has a name and an asset preview name but no preview URL, so the dialog
     * loads its preview from assets.
     */
    private val composeInternalBeans = arrayListOf(
        ClockFreeStyleBean().apply {
            name = "love_heart_1"
            preview_name = "pathBackground_preview.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_2"
            preview_name = "pathBackground_preview.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_3"
            preview_name = "pathBackground_preview.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_4"
            preview_name = "pathBackground_preview.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_5"
            preview_name = "pathBackground_preview.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_6"
            preview_name = "pathBackground.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_gallery_1"
            preview_name = "pathBackground.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_gallery_2"
            preview_name = "pathBackground.png"
        }
    )

    /**
     * Returns the list itself rather than a copy.
     */
    fun getComposeInternalBeans() = composeInternalBeans

    fun getInternalConfig(
        context: Context,
        callback: Request.Callback<ClockFreeStyleBean>
    ) {
        val url: String? = "https://res.widgets.example/clowwck/"
        val rtPath = "compose_widget_cfgww"
        val key: String? = "cmn-freestyle333"
        // An anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build the nested node list.
        val type =
            object : TypeToken<ArrayList<NodeBean<ClockFreeStyleBean>>>() {}.type
        Request.requestConfig(
            context,
            url,
            rtPath, key, callback, type
        )
    }

    /**
     * Takes each node's resources bean and overwrites its name and preview URL with the node's own
     * values, changing the bean in place. Node order is kept, and an empty list gives an empty
     * result.
     */
    fun parseNode(list: ArrayList<NodeBean<ClockFreeStyleBean>>): ArrayList<ClockFreeStyleBean> {
        val ret = ArrayList<ClockFreeStyleBean>()
        list.forEach { node ->
            val clockFreeStyleBean = node.resources
            clockFreeStyleBean.name = node.name
            clockFreeStyleBean.preivewUrl = node.preview
            ret.add(clockFreeStyleBean)
        }
        return ret
    }

    fun showWidgetSelectDialog(
        composeWidgetView: ComposeWidgetView,
        context: Launcher,
        parent: Workspace,
    ) {
        // composeWidgetView is assigned before show because the fragment reads this lateinit field
        // while binding cells.
        val widgetDialogFragment = ComposeWidgetBottomDialogFragment()
        widgetDialogFragment.composeWidgetView = composeWidgetView
        widgetDialogFragment.show(context.supportFragmentManager, "widget_dialog")

    }


}
