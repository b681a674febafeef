/*
 * Adapter that shows one preview image for each folder-background bean in the list it is given,
 * sizing each cell by the folder's expand style. Binding loads the preview through Request and
 * gives each image a click listener that carries the bean, the folder icon and the dialog, so a
 * tap applies that background and closes the dialog.
 */
package app.folder.background

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.nordelor.launcher.folder.FolderExpandBgBean
import com.welrovan.os14.launcher.`Folder$FolderShapeHolder`
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.Launcher
import com.lib.request.Request

class FolderBgAdapter(
    context: Launcher,
    val folderIcon: FolderIcon,
    val beans: ArrayList<*>,
    dialog: AlertDialog
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    val dialog: Dialog = dialog

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return `Folder$FolderShapeHolder`(ImageView(context))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        viewHolder as `Folder$FolderShapeHolder`
        val expandLayout = folderIcon.expandLayout
        // Cells are 120×60 dp unless the folder has an expand layout with style 0, which gets
        // 120×120 dp; at density 3 that is 360×180 px versus 360×360 px.
        val layoutParams = if (expandLayout == null || expandLayout.expandStyle != 0) {
            ViewGroup.LayoutParams((120 * Resources.getSystem().displayMetrics.density).toInt(),
                (60 * Resources.getSystem().displayMetrics.density).toInt())
        } else {
            ViewGroup.LayoutParams((120 * Resources.getSystem().displayMetrics.density).toInt(),
                (120 * Resources.getSystem().displayMetrics.density).toInt())
        }
        viewHolder.iv.layoutParams = layoutParams
        val bean = beans[i] as FolderExpandBgBean
        val expandLayout2 = folderIcon.expandLayout
        // The same style test picks preview1 for the wide cell and preview2 for the square one.
        Request.loadImage(context, viewHolder.iv,
            if (expandLayout2 == null || expandLayout2.expandStyle != 0) bean.preview1 else bean.preview2,
            bean.previewUrl, 0)
        viewHolder.iv.setOnClickListener(FolderBgClickListener(context, folderIcon, bean, dialog))
    }

    override fun getItemCount(): Int {
        return beans.size
    }
}
