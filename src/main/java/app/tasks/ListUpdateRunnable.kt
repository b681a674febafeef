/*
 * Rebuilds a shared list from the internal compose beans followed by the extra beans. It then
 * hides the empty view and refreshes the RecyclerView, but only if the view is attached to a
 * window.
 */
package app.tasks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.os14.launcher.widget.ComposeWidgetReqUtil
import java.util.ArrayList

class ListUpdateRunnable(
    val list: ArrayList<Any?>,
    val beans: ArrayList<Any?>,
    val recycler: RecyclerView,
    val emptyView: View
) : Runnable {

    override fun run() {
        val items = list
        val extraBeans = beans
        // The list is rebuilt even when the view is detached, with the internal beans always
        // first.
        items.clear()
        items.addAll(ComposeWidgetReqUtil.getComposeInternalBeans())
        items.addAll(extraBeans)
        val view = recycler
        if (view.isAttachedToWindow) {
            emptyView.visibility = View.GONE
            val adapter = view.adapter
            adapter?.notifyDataSetChanged()
        }
    }
}
