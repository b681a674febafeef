package player.listeners;

import com.google.android.exoplayer2.Player;

/** Player listener that ignores state changes. */
public final class PlaybackStateListener extends Player.DefaultEventListener {

    /**
     * Empty body, so playback state changes have no effect here.
     */
    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {

    }

}
