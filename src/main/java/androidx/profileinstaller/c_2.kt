package androidx.profileinstaller

import com.welrovan.theme.store.view.WallpaperPreviewItemView
import com.tortadex.views.DownloadProgressButton

/**
 * Runnable whose action is chosen by [a]: it either delivers a profile installer
 * diagnostic result or shows download progress on a wallpaper preview.
 */
class c_2(o: Any, i1: Int, i2: Int, o1: Any?) : Runnable {
    /**
     * Selects the action in run(). 0 delivers a diagnostic result; any other value takes the
     * progress branch.
     */
    @JvmField
    val a: Int = i2

    @JvmField
    val c: Any = o

    @JvmField
    val b: Int = i1

    @JvmField
    val d: Any? = o1

    override fun run() {
        val b = this.b
        val d = this.d
        val c1 = c
        when (a) {
            0 -> (c1 as ProfileInstaller.DiagnosticsCallback).onResultReceived(b, d)

            else -> {
                // In the progress branch, c and d must be a DownloadProgressButton and a
                // WallpaperPreviewItemView, or these casts throw.
                val button = c1 as DownloadProgressButton
                val view = d as WallpaperPreviewItemView
                button.showProgress("", b)
                view.binding.progressBar.setProgress(b)
            }
        }
    }
}
