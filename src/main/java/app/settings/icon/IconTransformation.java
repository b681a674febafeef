package app.settings.icon;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A bitmap transformation applied to a wallpaper preview after its default crop.
 */
public abstract class IconTransformation extends BitmapTransformation {
}
