package com.welrovan.os14.launcher.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tasks.WidgetClickListener
import com.lib.request.Request
import com.welrovan.os14.launcher.databinding.WidgetThemesItemLayoutBinding

/** The widget styles of the dialog; a tap applies one (downloading it first when needed). */
class ComposeWidgetBottomDialogFragmentAdapter(
    private val fragment: ComposeWidgetBottomDialogFragment,
    private val list: ArrayList<ClockFreeStyleBean>,
    private val recyclerView: RecyclerView,
    private val loading: View
) : RecyclerView.Adapter<ComposeWidgetBottomDialogFragment.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ComposeWidgetBottomDialogFragment.Holder(WidgetThemesItemLayoutBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: ComposeWidgetBottomDialogFragment.Holder, position: Int) {
        val bean = list[position]
        Request.loadPreview(fragment.requireContext(), holder.itemBinding.iv, bean.preview_name, bean.preivewUrl, 0)
        holder.itemBinding.selected.visibility =
            if (bean.name == fragment.composeWidgetView.widgetType) View.VISIBLE else View.GONE
        holder.itemBinding.iv.setOnClickListener(
            WidgetClickListener(bean, fragment, fragment.composeWidgetView.widgetId, this, recyclerView, loading))
    }

    override fun getItemCount() = list.size
}
