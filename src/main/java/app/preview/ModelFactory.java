package app.preview;

import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.SourceLoader;

/**
 * Type 0 gives the thumbnail loader for wallpaper models; any other value gives the asset loader.
 */
public final class ModelFactory implements LoaderFactory {
	public final int type;

	public ModelFactory(int i) {
		type = i;
	}

	@Override // app.loader.LoaderFactory
	public final SourceLoader createLoader(LoaderRegistry multiModelLoaderFactory) {
		switch (type) {
			case 0:
				return new ThumbnailModelLoader(0);
			default:
				return new AssetModelLoader();
		}
	}
}
