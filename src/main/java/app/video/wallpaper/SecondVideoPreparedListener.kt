/*
 * Once the player is prepared, starts playback, marks the controller prepared and loops the video.
 */
package app.video.wallpaper

import android.media.MediaPlayer

class SecondVideoPreparedListener(val controller: VideoSurfaceController) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
        controller.isPrepared = true
        mediaPlayer.isLooping = true
    }

}
