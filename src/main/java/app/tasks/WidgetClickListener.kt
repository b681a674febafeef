/*
 * Applies a widget style when its entry is clicked, first fetching the style's file if it has a
 * download URL and no saved file yet. Styles without a URL are applied with the listener's mode as
 * the widget id, and saved downloads with the fragment's current widget id. In both cases the id
 * and style name go to e_2.H, the widget view switches type and the adapter refreshes.
 */
package app.tasks

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.welrovan.os14.launcher.widget.ClockFreeStyleBean
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragmentAdapter
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragmentDownloadCallback
import com.lib.request.PrefUtils
import com.lib.request.Request

class WidgetClickListener(
    val clickWall: ClockFreeStyleBean,
    val fragment: ComposeWidgetBottomDialogFragment,
    val mode: Int,
    val adapter: ComposeWidgetBottomDialogFragmentAdapter,
    val view: RecyclerView,
    val loading: View
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val name = clickWall.name
        val widgetId: Int
        // An empty download_url marks a style that needs no file, and mode is then used directly
        // as the widget id.
        if (clickWall.download_url.isEmpty()) {
            widgetId = mode
        } else {

            val dst = PrefUtils.getDownloadFile(view.context, clickWall.name)
            // A zero-length file counts as missing, so an empty file left on disk is fetched
            // again.
            if (dst.exists() && dst.length() != 0L) {
                widgetId = fragment.composeWidgetView.widgetId
            } else {

                // The style is fetched first; the callback applies it once it is stored
                Toast.makeText(view.context, "Loading", Toast.LENGTH_SHORT).show()
                loading.visibility = View.VISIBLE
                Request.download(
                    view.context,
                    clickWall.download_url, dst, ComposeWidgetBottomDialogFragmentDownloadCallback(
                        fragment,
                        loading,
                        name,
                        adapter
                    )
                )
                return
            }
        }
        e_2.H(fragment.requireContext(), widgetId, name)
        fragment.composeWidgetView.updateType(name)
        adapter.notifyDataSetChanged()
    }
}
