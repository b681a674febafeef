package app.preview;

import com.bumptech.glide.load.Key;

import java.io.InputStream;

/** An image source that Glide reads as a stream (AssetModelLoader): its cache key and its bytes. */
public abstract class StreamAsset extends FlowerBehavior {
    /** The image's bytes, or null when they can't be read. */
    public abstract InputStream openInputStream();

    public abstract Key getCacheKey();
}
