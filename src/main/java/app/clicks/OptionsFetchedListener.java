/*
 * Adapts a pair of objects to three callback interfaces. What first and second hold depends on
 * which callback fires, and each method casts them to the types it expects, so a mismatched pair
 * throws ClassCastException.
 */
package app.clicks;

import android.util.Log;
import android.widget.ImageView;

import com.android.customization.picker.WallpaperPreviewer;
import com.android.wallpaper.model.WallpaperInfo;

import java.util.List;

import app.blur.ArgRunnable;
import recurrence.FrequencyListener;
import com.android.customization.model.color.ColorOptionsListener;
import presenters.OptionsPresenter;
import views.OptionsView;

public final class OptionsFetchedListener implements com.android.wallpaper.module.WallpaperChangeListener, FrequencyListener, ColorOptionsListener {
  public final Object first;
  
  public final Object second;
  
  public OptionsFetchedListener(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
  
  @Override
  public void onWallpaperChanged(WallpaperInfo wallpaperInfo, WallpaperInfo otherWallpaperInfo) {
    ((GridPickerHolder)this.first).getClass();
    WallpaperPreviewer wallpaperPreviewer = (WallpaperPreviewer)this.second;
    wallpaperPreviewer.wallpaperInfo = wallpaperInfo;
    wallpaperPreviewer.themeController = null;
    ImageView imageView = wallpaperPreviewer.previewer.mThumbnailView;
    // The thumbnail refresh is posted to the decor view's queue, and it is skipped when the
    // wallpaper or the thumbnail view is null.
    if (wallpaperInfo != null && imageView != null)
      wallpaperPreviewer.activity.getWindow().getDecorView().post(new ArgRunnable(9, wallpaperPreviewer, imageView)); 
  }
  
  @Override
  public boolean canLoadAt(long time) {
    // Both listeners must allow the time; the second is asked only if the first agrees.
    return (((FrequencyListener)this.first).canLoadAt(time) && ((FrequencyListener)this.second).canLoadAt(time));
  }
  
  @Override
  public void onError(Throwable throwable) {
    if (throwable != null)
      Log.e("OptionsFecthedListener", "Error loading options", throwable); 
  }
  
  @Override
  public void onOptionsLoaded(List list) {
    ((OptionsPresenter)this.first).present((OptionsView)this.second);
  }
}
