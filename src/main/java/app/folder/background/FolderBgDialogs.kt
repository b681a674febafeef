/*
 * Opens the folder-background picker, a rounded Material dialog that holds a two-column grid and a
 * progress view and is filled by a remote config request. The empty list created here is shared by
 * the adapter and FolderBgCallback. The adapter shows whatever the callback later puts into that
 * same instance, and the callback also gets the progress view and the recycler.
 */
package app.folder.background

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tasks.DecorationTask
import com.nordelor.launcher.folder.FolderExpandBgBean
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.reflect.TypeToken
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.Workspace
import com.lib.request.Request
import java.lang.reflect.Type

object FolderBgDialogs {
    @JvmStatic
    fun show2(folderIcon: FolderIcon, context: Launcher, parent: Workspace) {
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(context, R.style.GoodDialog)
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.layout_folder_bg_setting, parent, false)
        materialAlertDialogBuilder.setTitle("Select folder background").setView(contentView)
        val background = materialAlertDialogBuilder.background
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv)!!
        val progressView = contentView.findViewById<View>(R.id.pb)!!
        progressView.visibility = View.VISIBLE
        recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        val arrayList = ArrayList<Any>()
        if (background is MaterialShapeDrawable) {
            background.setCornerSize(context.resources.getDimension(R.dimen._10sdp))
        }
        // Posted with zero delay, so DecorationTask runs on a later pass of the view's message
        // queue and not inside this call.
        parent.postDelayed(DecorationTask(recyclerView, arrayList, 1), 0)
        val dialog = materialAlertDialogBuilder.show()
        // The adapter needs the Dialog for its click listeners, so it can be attached only after
        // show() returns one.
        recyclerView.adapter = FolderBgAdapter(context, folderIcon, arrayList, dialog)
        val folderBgCallback = FolderBgCallback(parent, arrayList, progressView, recyclerView)
        val beanType: Type = TypeToken.get(FolderExpandBgBean::class.java).type
        Request.requestConfig(context, "https://cdn.example/folder-expand-bg/",
            "folder_expand", "xmode", folderBgCallback, beanType)
    }
}
