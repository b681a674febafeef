package app.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/** Lets Glide load live-wallpaper thumbnails and stream assets (declared as a GlideModule in the manifest). */
public class PreviewModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(WallpaperPreviewLoader.class, Drawable.class, new ModelFactory(0))
                .append(StreamAsset.class, InputStream.class, new ModelFactory(1));
    }
}
