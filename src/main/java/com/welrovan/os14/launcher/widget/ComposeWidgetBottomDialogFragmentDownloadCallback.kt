package com.welrovan.os14.launcher.widget

import android.view.View
import app.tasks.TaskRunnable
import com.lib.request.Request

/** When a style's download is stored, applies it to the dialog's widget on the main thread (TaskRunnable 0). */
class ComposeWidgetBottomDialogFragmentDownloadCallback(
    private val fragment: ComposeWidgetBottomDialogFragment,
    private val loading: View,
    private val name: String,
    private val adapter: ComposeWidgetBottomDialogFragmentAdapter
) : Request.DownloadCallback {
    override fun onSuc() {
        fragment.activity?.runOnUiThread(TaskRunnable(fragment, name, adapter, loading, 0))
    }
}
