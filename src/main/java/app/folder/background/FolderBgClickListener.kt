/*
 * Applies the tapped background to a folder: it saves the bean as JSON under a key built from the
 * folder id, sets the bean on the expand layout, clears that folder's stored background color and
 * dismisses the dialog.
 */
package app.folder.background

import android.app.Dialog
import android.content.Context
import android.view.View
import prefs.IconStore
import com.nordelor.launcher.folder.FolderExpandBgBean
import com.google.gson.Gson
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.setting.data.SettingData

class FolderBgClickListener(
    val context: Context,
    val folderIcon: FolderIcon,
    val bean: FolderExpandBgBean,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val itemInfo = folderIcon.mInfo
        val json = Gson().toJson(bean)
        IconStore.getInstance(context).putString("folder_expand_pref", "folder_bg_" + itemInfo.id, json)
        // The !! throws if the folder has no expand layout.
        folderIcon.expandLayout!!.setFolderBg(bean)
        SettingData.removeFolderExpandBgColor(context, folderIcon.mInfo.id.toInt())
        dialog.dismiss()
    }
}
