package common;

import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import android.util.Log;

/** Reads and logs what a media session is playing. */
public final class IconUtils {
    private static final String TAG = "MediaSession";

    private IconUtils() {
    }

    public static String getTitle(MediaMetadata metadata) {
        return metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
    }

    public static String getArtist(MediaMetadata metadata) {
        return metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
    }

    public static void logMetadata(MediaMetadata metadata) {
        Log.d(TAG, "title=" + getTitle(metadata) + " artist=" + getArtist(metadata));
    }

    public static void logPlaybackState(PlaybackState state) {
        Log.d(TAG, "state=" + state.getState() + " position=" + state.getPosition());
    }
}
