package wallpaper.picker;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/** Makes the live data a RecommendViewModel holds. */
public final class RecommendLiveDataFactory implements Function0<MutableLiveData> {
    public static final RecommendLiveDataFactory INSTANCE = new RecommendLiveDataFactory();

    @Override
    public MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
