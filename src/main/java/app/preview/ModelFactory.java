/*
 * Glide loader factory whose type picks the loader: 0 builds a ThumbnailModelLoader for
 * WallpaperPreviewLoader models, and any other value builds an AssetModelLoader.
 */
package app.preview;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class ModelFactory implements ModelLoaderFactory {
	public final int type;

	public ModelFactory(int i) {
		type = i;
	}

	@Override // app.loader.LoaderFactory
	public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
		switch (type) {
			case 0:
				return new ThumbnailModelLoader(0);
			default:
				return new AssetModelLoader();
		}
	}

	@Override
	public final void teardown() {
	}
}
