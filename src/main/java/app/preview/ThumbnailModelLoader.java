/*
 * Glide model loader that maps each model to a cache key and a fetcher. Type 0 keys a
 * WallpaperPreviewLoader by its WallpaperInfo and fetches its thumbnail. Other types key a
 * StreamAsset by its own cache key and fetch it with an AssetDataFetcher.
 */
package app.preview;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.signature.ObjectKey;

public final class ThumbnailModelLoader implements ModelLoader {
	public final int type;

	public ThumbnailModelLoader(int i) {
		type = i;
	}

	@Override // app.loader.SourceLoader
	public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
		switch (type) {
			case 0:
				// ObjectKey compares with equals, so loaders with equal WallpaperInfo share cached
				// results.
				return new LoadData(new ObjectKey(((WallpaperPreviewLoader) obj).info), new ThumbnailDataFetcher(obj, 0));
			default:
				StreamAsset streamAsset = (StreamAsset) obj;
				return new LoadData(streamAsset.getCacheKey(), new AssetDataFetcher(streamAsset, 0));
		}
	}

	@Override // app.loader.SourceLoader
	public final boolean handles(Object obj) {
		switch (type) {
			case 0:
				WallpaperPreviewLoader wallpaperPreviewLoader = (WallpaperPreviewLoader) obj;
				return true;
			default:
				StreamAsset streamAsset = (StreamAsset) obj;
				return true;
		}
	}
}
