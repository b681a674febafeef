/*
 * ViewModel that keeps a Lazy built in its constructor from SectionLiveDataFactory.INSTANCE.
 */
package wallpaper.picker;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

public final class SectionViewModel extends ViewModel {
    public final Lazy lazyLiveData;
    public SectionViewModel() {
        this.lazyLiveData = com.bumptech.glide.f.K(SectionLiveDataFactory.INSTANCE);
    }
}
