package wallpaper.picker;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/** Makes the live data a SectionViewModel holds. */
public final class SectionLiveDataFactory implements Function0<MutableLiveData> {
    public static final SectionLiveDataFactory INSTANCE = new SectionLiveDataFactory();

    @Override
    public MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
