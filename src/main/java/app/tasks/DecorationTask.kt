/*
 * Adds one item decoration, built from the shared list, to a RecyclerView: mode 0 uses the widget
 * bottom-dialog decoration and any other mode uses the folder item spacing one.
 */
package app.tasks

import androidx.recyclerview.widget.RecyclerView
import app.folder.background.FolderItemSpacingDecoration
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragmentDecoration

class DecorationTask(

    val recyclerView: RecyclerView,
    val list: ArrayList<Any>,
    val mode: Int

) : Runnable {
    override fun run() {
        // Each run adds another decoration, so running the task twice on the same view stacks two
        // of them.
        when (mode) {
            0 -> {
                recyclerView.addItemDecoration(
                    ComposeWidgetBottomDialogFragmentDecoration(
                        list
                    )
                )
            }
            else -> {

                recyclerView.addItemDecoration(
                    FolderItemSpacingDecoration(
                        list
                    )
                )
            }
        }
    }
}
