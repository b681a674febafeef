/*
 * Binds the controller's player to the surface whenever the surface changes and records the holder
 * for later use; creation and destruction do nothing.
 */
package app.video.wallpaper

import android.view.SurfaceHolder

class VideoSurfaceCallback(val controller: VideoSurfaceController) : SurfaceHolder.Callback {
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
        controller.mediaPlayer!!.setDisplay(surfaceHolder)
        controller.holder = surfaceHolder
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
    }
}
