package bitmaps;

import android.media.MediaMetadataRetriever;

/**
 * Points a media retriever at the data it reads frames from.
 */
public interface RetrieverInitializer {
    void initializeRetriever(MediaMetadataRetriever retriever, Object data);
}
