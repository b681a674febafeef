/*
 * Owns a MediaPlayer drawn onto a SurfaceView. init creates the player and registers
 * VideoSurfaceCallback, which attaches the display and stores the holder, and seekTo picks a seek
 * call by API level.
 */
package app.video.wallpaper

import android.media.MediaPlayer
import android.os.Build
import android.view.SurfaceHolder
import android.view.SurfaceView

class VideoSurfaceController(val surfaceView: SurfaceView) {
    var holder: SurfaceHolder? = null
    var mediaPlayer: MediaPlayer? = null
    var isPrepared = false
    fun init() {
        mediaPlayer = MediaPlayer()
        val surface = surfaceView
        val surfaceHolder = surface.holder
        if (holder != null) {
            mediaPlayer!!.setDisplay(holder)
        }
        surfaceHolder.addCallback(VideoSurfaceCallback(this))
    }

    fun seekTo(msec: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+ seek through the long-position helper
            mediaPlayer?.let { com.badlogic.gdx.backends.android.b_2.s(it, msec) }
        } else {
            // Below API 26 the position is narrowed to Int, so values past about 24.8 days of
            // milliseconds wrap.
            mediaPlayer?.seekTo(msec.toInt())
        }
    }
}
