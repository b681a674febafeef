package asset;

import android.content.Context;
import android.net.Uri;

import app.preview.GinkgoParticle;

/** An image wallpaper read from a content or file uri through Glide. */
public final class ImageAsset extends GinkgoParticle {
    public ImageAsset(Context context, Uri uri) {
        super(context, uri);
    }
}
