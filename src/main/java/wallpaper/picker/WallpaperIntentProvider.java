/*
 * Supplies an intent that applies a given wallpaper and reports whether that is supported in a
 * context.
 */
package wallpaper.picker;

import android.content.Context;
import android.content.Intent;

import com.android.wallpaper.model.WallpaperInfo;

public interface WallpaperIntentProvider {

    Intent createApplyIntent(Context context, WallpaperInfo wallpaperInfo);

    boolean isSupported(Context context);
}
