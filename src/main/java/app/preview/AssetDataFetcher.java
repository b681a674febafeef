package app.preview;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Hands Glide the stream of a stream asset and closes it afterwards. */
public final class AssetDataFetcher implements DataFetcher<InputStream> {
    public final StreamAsset asset;
    public final int type;
    private InputStream stream;

    public AssetDataFetcher(StreamAsset asset, int type) {
        this.asset = asset;
        this.type = type;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        stream = asset.openInputStream();
        if (stream == null) {
            callback.onLoadFailed(new FileNotFoundException(String.valueOf(asset.getCacheKey())));
        } else {
            callback.onDataReady(stream);
        }
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
