/*
 * Runs one of four unrelated actions, chosen by kind. Each action casts payload and owner to the
 * types it needs, and any kind other than 0, 1 or 2 takes the wallpaper-return branch.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import android.view.View
import model.WallpaperItem2
import app.wallpaper.theme.BiConsumerAdapter
import actionbar.ActionBarButton
import com.android.wallpaper.widget.BottomActionBar
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.toolboxlib.views.ToolboxWallpaperView

class ActionClickListener(
    val kind: Int,
    val payload: Any?,
    val owner: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val intent = Intent("open_wallpaper3d")
                // Restricts the open_wallpaper3d broadcast to the package named in payload.
                intent.setPackage(payload as String?)
                (owner as WallpaperFeedFragment).context?.sendBroadcast(intent)
            }
            1 -> {
                val layout = payload as FolderSuperConfigActivity.GridItem
                (owner as FolderSuperConfigActivity).folderSuperLayout.updateGridLayout(layout.spanX, layout.spanY)
            }
            2 -> {
                val actionBar = payload as BottomActionBar
                val activeState = actionBar.sheetBehavior.state
                // The buttons in actionMap are updated only while the sheet is in state 4.
                if (activeState == 4) {
                    actionBar.actionMap.forEach(BiConsumerAdapter(owner as ActionBarButton, 1))
                }
                // v must be non-null here; accessibility traversal then reaches the sheet after
                // the clicked view.
                actionBar.sheetView.setAccessibilityTraversalAfter(v!!.id)
            }
            else -> {
                val wallpaper = payload as WallpaperItem2
                val intent = Intent()
                // Returns the chosen wallpaper to the caller as a RESULT_OK extra, then closes the
                // activity hosting the view.
                intent.putExtra("wallpaper_item", wallpaper)

                ((owner as ToolboxWallpaperView).context as Activity).setResult(Activity.RESULT_OK, intent)
                ((owner as ToolboxWallpaperView).context as Activity).finish()
            }
        }
    }

}
