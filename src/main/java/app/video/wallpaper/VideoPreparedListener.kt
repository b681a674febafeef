/*
 * When the player is prepared, starts it, sets the controller's prepared flag and turns on
 * looping.
 */
package app.video.wallpaper

import android.media.MediaPlayer

class VideoPreparedListener(val controller: VideoSurfaceController) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
        controller.isPrepared = true
        mediaPlayer.isLooping = true
    }

}
