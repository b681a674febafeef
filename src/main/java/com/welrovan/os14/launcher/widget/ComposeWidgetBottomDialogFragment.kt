/*
 * Shows a bottom sheet with a two-column grid of compose widget styles, each in a fixed 150dp
 * cell. onCreateView builds an adapter over a local list and starts the config request through
 * ComposeWidgetReqUtil. The list is then filled from the parsed result or, on failure, from the
 * built-in entries. Each fill happens on the main thread through view.post and hides the loading
 * view afterwards. Each cell picks its preview from a placeholder, the app assets or
 * Request.loadPreview, and marks the entry whose name matches the host view's widgetType.
 */
package com.welrovan.os14.launcher.widget

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.databinding.WidgetThemesItemLayoutBinding
import com.lib.request.NodeBean
import com.lib.request.Request

class ComposeWidgetBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Read while binding cells, so it must be set before the view is created;
     * ComposeWidgetReqUtil.showWidgetSelectDialog sets it before calling show.
     */
    lateinit var composeWidgetView: ComposeWidgetView

    class Holder(itemView: WidgetThemesItemLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
        val itemBinding = itemView
    }

    /**
     * On success, hides the loading view and rebinds every cell on the activity's UI thread; if
     * the fragment has no activity, nothing runs.
     */
    private class DownloadCallbackImpl(
        private val dialog: ComposeWidgetBottomDialogFragment,
        private val loadingView: View,
        private val widgetName: String,
        private val adapter: RecyclerView.Adapter<*>
    ) : Request.DownloadCallback {
        override fun onSuc() {
            dialog.activity?.runOnUiThread {
                loadingView.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.widget_dialog_fragment_layout, container, false)

        val rv: RecyclerView = view.findViewById<RecyclerView>(R.id.rv)!!
        val loadingView: View = view.findViewById<View>(R.id.loading)!!
        loadingView.visibility = View.VISIBLE
        rv.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        // Shared by the adapter, the item decoration and the request callbacks, and only cleared
        // and refilled inside view.post blocks.
        val showList: ArrayList<ClockFreeStyleBean> = arrayListOf()
        // Posted with no delay, so the decoration is added in a later main-thread message rather
        // than during onCreateView.
        view.postDelayed({
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val itemSize = (150 * Resources.getSystem().displayMetrics.density).toInt()
                    val measuredWidth = parent.measuredWidth
                    val position = parent.getChildAdapterPosition(view)
                    // Spread the free width of the two columns evenly over both sides and the middle
                    val space = (measuredWidth - itemSize * 2) / 3
                    // With width 1080 and density 3, itemSize is 450 and space is 60. Even
                    // positions get left 60. Odd positions get 60 - (540 - 450 - 60) = 30, which
                    // places the second cell at 570..1020. That leaves 60px at both edges and
                    // between the columns.
                    outRect.left = space - (measuredWidth / 2 - itemSize - space) * (position % 2)
                    // Positions 0 and 1 form the top row and get a full gap; later rows get half,
                    // which adds to the half bottom gap of the row above.
                    if (position < 2) {
                        outRect.top = space
                    } else {
                        outRect.top = space / 2
                    }
                    // showList is read at layout time, so the full bottom gap goes to the last two
                    // positions of whatever list is loaded by then.
                    outRect.bottom = if (position < showList.size - 2) space / 2 else space
                }
            })
        }, 0)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder as Holder

                // The holder's root is inflated without a parent, so these square 150dp params are
                // the ones it lays out with.
                val width = (150 * Resources.getSystem().displayMetrics.density).toInt()
                val height = (150 * Resources.getSystem().displayMetrics.density).toInt()
                val layoutParams =
                    FrameLayout.LayoutParams(
                        width, height
                    )
                holder.itemBinding.root.layoutParams = layoutParams
                val widgetThemeInfo = showList[position]
                // An empty name shows the add placeholder. A preview name without a URL loads
                // love/<name>/<preview_name> from the app assets. Anything else goes to
                // Request.loadPreview with both values.
                if (widgetThemeInfo.name.isEmpty()) {
                    holder.itemBinding.iv.setImageResource(R.drawable.bg_wallpaper_add)
                } else if (widgetThemeInfo.preivewUrl.isEmpty() && widgetThemeInfo.preview_name.isNotEmpty()) {
                    // Any failure opening or decoding the asset leaves the ImageView as it was.
                    try {
                        val assets = context?.assets
                        assets?.run {
                            val open =
                                this.open("love/${widgetThemeInfo.name}/${widgetThemeInfo.preview_name}")
                            val bitmap = BitmapFactory.decodeStream(open)
                            val bitmapDrawable = BitmapDrawable(bitmap)
                            holder.itemBinding.iv.setImageDrawable(bitmapDrawable)
                        }

                    } catch (e: Exception) {
                    }
                } else {
                    Request.loadPreview(
                        requireContext(),
                        holder.itemBinding.iv,
                        widgetThemeInfo.preview_name,
                        widgetThemeInfo.preivewUrl,
                        0
                    )

                }
                val widgetId = composeWidgetView.widgetId
                // Visible only for the entry whose name equals the host view's current widgetType.
                holder.itemBinding.selected.visibility =
                    if (widgetThemeInfo.name == this@ComposeWidgetBottomDialogFragment.composeWidgetView.widgetType) View.VISIBLE else View.GONE


                // Shows the loading view, then runs the callback at once, which hides it again and
                // rebinds all cells on the UI thread.
                holder.itemBinding.iv.setOnClickListener {
                    loadingView.visibility = View.VISIBLE
                    DownloadCallbackImpl(
                        this@ComposeWidgetBottomDialogFragment,
                        loadingView,
                        widgetThemeInfo.name,
                        this
                    ).onSuc()
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return Holder(
                    WidgetThemesItemLayoutBinding.inflate(
                        LayoutInflater.from(
                            context
                        )
                    )
                )
            }

            override fun getItemCount(): Int {
                return showList.size
            }

        }

        ComposeWidgetReqUtil.getInternalConfig(
            requireContext(),
            object : Request.Callback<ClockFreeStyleBean> {
                // On failure the grid falls back to the built-in entries from
                // ComposeWidgetReqUtil.
                override fun onFail(t: Throwable) {
                    super.onFail(t)
                    view.post {
                        showList.clear()
                        showList.addAll(ComposeWidgetReqUtil.getComposeInternalBeans())
                        rv.adapter?.notifyDataSetChanged()
                        loadingView.visibility = View.GONE
                    }
                }

                override fun onResult(nodes: ArrayList<NodeBean<ClockFreeStyleBean>>) {
                    // Parsing happens before posting, so only the list swap and the refresh run on
                    // the main thread.
                    val data = ComposeWidgetReqUtil.parseNode(nodes)
                    view.post {
                        showList.clear()
                        showList.addAll(data)
                        rv.adapter?.notifyDataSetChanged()
                        loadingView.visibility = View.GONE
                    }
                }

                override fun onUpgrade(nodes: ArrayList<NodeBean<ClockFreeStyleBean>>) {
                    val lastData = ComposeWidgetReqUtil.parseNode(nodes)
                    // The list is replaced only when the entry count differs from what is shown;
                    // an upgrade with the same count is ignored.
                    if (lastData.size != showList.size) {
                        view.post {
                            showList.clear()
                            showList.addAll(lastData)
                            rv.adapter?.notifyDataSetChanged()
                            loadingView.visibility = View.GONE
                        }
                    }
                }
            }

        )
        return view
    }

}
