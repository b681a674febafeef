/*
 * Scales a visible region down by a factor and asks the model for a blurred decode of that smaller
 * rectangle. The callback and the original bounds are wrapped together so the result can be mapped
 * back.
 */
package com.android.wallpaper.module;

import android.graphics.Rect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Decodes the visible region of an asset, scaled down by a given factor. */
public final class ThumbnailLoader implements BitmapCropper {

	/**
	 * One worker thread, shared by every instance through the static field.
	 */
	public static final ExecutorService executor = Executors.newSingleThreadExecutor();
	
	public final void load(final app.preview.FlowerBehavior model, final float minSideLength, Rect visibleAssetBounds, boolean supportFullResolution, final CropCallback callback) {
		
		// Each edge is divided by minSideLength and floored, e.g. a left edge of 250 with a factor
		// of 4 gives 62.5, which becomes 62.
		final Rect assetCroppedBounds = new Rect((int) Math.floor(visibleAssetBounds.left / minSideLength), (int) Math.floor(visibleAssetBounds.top / minSideLength), (int) Math.floor(visibleAssetBounds.right / minSideLength), (int) Math.floor(visibleAssetBounds.bottom / minSideLength));
		
		// The width and height passed here come from the unscaled bounds, not from
		// assetCroppedBounds.
		model.loadBlurred(assetCroppedBounds, (int)visibleAssetBounds.width(), (int)visibleAssetBounds.height(), supportFullResolution, new app.resize.state.LotusParams(callback, visibleAssetBounds));
	}
}
