package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/** The state of one load from the source: the current load, its callback and cache policy. */
public final class SourceGenerator {
    public final Helper helper;
    public final FetcherReadyCallback cb;
    public volatile ModelLoader.LoadData loadData;
    public Object dataToCache;
    public Key originalKey;

    public SourceGenerator(Helper helper, FetcherReadyCallback cb) {
        this.helper = helper;
        this.cb = cb;
    }

    /** The cache policy of the load. */
    public static final class Helper {
        public final DiskCacheStrategy diskCacheStrategy;

        public Helper(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }

    /** Told when the data of a load is ready, has failed, or must be written to the cache first. */
    public interface FetcherReadyCallback {
        void reschedule();

        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);
    }
}
