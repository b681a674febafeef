package wallpaper.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.wallpaper.util.WallpaperColorWrap;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the colors of the home and lock wallpapers for the picker sections. */
public final class IconSettingsViewModel extends ViewModel {
    public final MutableLiveData<WallpaperColorWrap> homeColors = new MutableLiveData<>();
    public final Lazy<MutableLiveData<WallpaperColorWrap>> lockColors = LazyKt.lazy(MutableLiveData::new);

    public MutableLiveData<WallpaperColorWrap> getHomeColors() {
        return homeColors;
    }
}
