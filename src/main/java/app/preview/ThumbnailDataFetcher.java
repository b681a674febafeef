/*
 * Glide data fetcher with two modes chosen by type. Type 0 delivers a WallpaperPreviewLoader's
 * thumbnail drawable, loading it from the package manager and caching it on first use. Any other
 * type hands the model itself back as the data.
 */
package app.preview;

import android.graphics.drawable.Drawable;

public final class ThumbnailDataFetcher implements com.bumptech.glide.load.data.DataFetcher {

	public final int type;
	public final Object model;

	public ThumbnailDataFetcher(Object obj, int i) {
		type = i;
		model = obj;
	}

	/**
	 * Must match what loadData delivers: Drawable for type 0, and the model's own class otherwise.
	 */
	@Override // com.bumptech.glide.load.data.e_2
	public final Class getDataClass() {
		switch (type) {
			case 0:
				return Drawable.class;
			default:
				return model.getClass();
		}
	}

	/**
	 * Neither mode holds anything open, so cleanup and cancel do no work.
	 */
	@Override // com.bumptech.glide.load.data.e_2
	public final void cleanup() {
		int type = this.type;
	}

	@Override // com.bumptech.glide.load.data.e_2
	public final void cancel() {
		int type = this.type;
	}

	@Override // com.bumptech.glide.load.data.e_2
	public final void loadData(com.bumptech.glide.Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback dataCallback) {
		switch (type) {
			case 0:
				WallpaperPreviewLoader wallpaperPreviewLoader = (WallpaperPreviewLoader) model;
				Drawable drawable = wallpaperPreviewLoader.thumbnail;
				// The thumbnail is cached on the loader, so later fetches for the same loader skip
				// the package manager lookup.
				if (drawable == null) {
					drawable = wallpaperPreviewLoader.info.loadThumbnail(wallpaperPreviewLoader.appContext.getPackageManager());
					wallpaperPreviewLoader.thumbnail = drawable;
				}
				dataCallback.onDataReady(drawable);
				return;
			default:
				dataCallback.onDataReady(model);
				return;
		}
	}

	private void cleanupThumbnail()
	{

	}

	private void cleanupModel()
	{

	}

	private void cancelThumbnail()
	{

	}

	private void cancelModel()
	{

	}

	/**
	 * Both types report LOCAL as the data source.
	 */
	@Override // com.bumptech.glide.load.data.e_2
	public final com.bumptech.glide.load.DataSource getDataSource() {
		switch (type)
		{
			case 0:
			return com.bumptech.glide.load.DataSource.LOCAL;
			default:
			return com.bumptech.glide.load.DataSource.LOCAL;
		}
	}
}
