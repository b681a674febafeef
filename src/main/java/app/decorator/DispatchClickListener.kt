/*
 * Handles clicks for two kinds of row, chosen by kind: kind 0 toggles an icon decoration option in
 * the adapter's section, and kind 1 forwards a folder-editing row's click to the Launcher. Each
 * public constructor fixes kind and the types of owner and payload, and onClick casts them back,
 * so the private constructor keeps those pairings from being mixed.
 */
package app.decorator

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.clicks.DispatchCallbacks
import app.settings.icon.HostFragment
import com.android.customization.model.decorator.IconDecOption
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.folder.FolderSuperLayout

/**
 * 单击监听器，处理两种场景：
 * - 图标装饰选项单击 - mode=0, owner=decAdapter, payload=decOption
 * - 文件夹编辑页面各项单击 - mode=1, owner=folderLayout, payload=adapter
 */
class DispatchClickListener private constructor(
    val kind: Int,
    val owner: Any,
    val position: Int,
    val payload: Any?
) : View.OnClickListener {

    constructor(
        decAdapter: IconDecAdapter,
        decOption: IconDecOption?,
        pos: Int
    ) : this(0, decAdapter, pos, decOption)

    constructor(
        folderLayout: FolderSuperLayout,
        pos: Int,
        adapter: FolderSuperLayout.SuperFolderRvAdapter
    ) : this(1, folderLayout, pos, adapter)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val decAdapter = owner as IconDecAdapter
                val section = decAdapter.section
                val current = section.selectedOption
                // Index of the previous selection in optionPairs, or -1 if none; it is halved
                // below to get that row's adapter position, and -1 / 2 truncates to 0.
                val i = if (current != null) section.optionPairs.indexOf(current) else -1
                val selectedOption = section.selectedOption
                val decOptions = section.decOptions
                val decOption = payload as IconDecOption?

                if (selectedOption != decOption) {
                    // 选中该选项
                    section.selectedOption = decOption
                    // Selecting replaces rather than adds, so decOptions holds at most this one
                    // option.
                    decOptions.clear()
                    decOptions.add(decOption)

                    val fm = (section.activity as AppCompatActivity).supportFragmentManager
                    HostFragment.showIconEditSheet(fm, 0, section.bitmapCallback)
                    ViewState.refreshDelayed(section)
                } else {
                    // 取消选中
                    section.selectedOption = null
                    decOptions.clear()
                    // Deselecting saves the now-empty list through the settings, with a
                    // DispatchCallbacks for the section as the callback.
                    val callback = DispatchCallbacks(section, 21)
                    section.settings.saveDecorations(decOptions, callback)
                }
                // 刷新之前选中的项与当前项
                decAdapter.notifyItemChanged(i / 2)
                decAdapter.notifyItemChanged(position)
            }
            else -> {
                // 文件夹编辑页面单击
                val c = owner as FolderSuperLayout
                val adapter = payload as FolderSuperLayout.SuperFolderRvAdapter
                if (c.context is Launcher) {
                    // The last row counts as the trailing item only while the swiper is closed,
                    // and its click is sent as if the parent layout were clicked.
                    val isLast = !c.swiperOpen && (position == adapter.itemCount - 1)
                    if (isLast) {
                        (c.context as Launcher).onClick(c.parent as View)
                    } else {
                        (c.context as Launcher).onClick(view)
                    }
                }
            }
        }
    }
}
