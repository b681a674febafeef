/*
 * ViewModel that keeps a Lazy built in its constructor from RecommendLiveDataFactory.INSTANCE;
 * getLiveData reads the Lazy's value and casts it to MutableLiveData.
 */
package wallpaper.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

public final class RecommendViewModel extends ViewModel {
    public final Lazy currentLiveData;
    public RecommendViewModel() {
        this.currentLiveData = com.bumptech.glide.f.K(RecommendLiveDataFactory.INSTANCE);
    }
    public final MutableLiveData getLiveData() {
        return (MutableLiveData) currentLiveData.getValue();
    }
}
