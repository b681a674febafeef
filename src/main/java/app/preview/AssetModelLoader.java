package app.preview;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

/** Glide's loader of stream assets: keyed by the asset's cache key, read through its stream. */
public final class AssetModelLoader implements ModelLoader<StreamAsset, InputStream> {
    @Override
    public LoadData<InputStream> buildLoadData(StreamAsset asset, int width, int height, Options options) {
        return new LoadData<>(asset.getCacheKey(), new AssetDataFetcher(asset, 0));
    }

    @Override
    public boolean handles(StreamAsset asset) {
        return true;
    }
}
