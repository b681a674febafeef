/*
 * Passes themed icon lists from a Request to the section view model's LiveData, and treats fresh
 * and upgraded results alike.
 */
package app.settings.icon;

import androidx.lifecycle.MutableLiveData;

import com.lib.request.Request;

import java.util.ArrayList;

import wallpaper.picker.SectionViewModel;

public final class ThemedIconCallback implements Request.Callback {
    public final SectionViewModel viewModel;

    public ThemedIconCallback(SectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(ArrayList list) {
        ((MutableLiveData) viewModel.lazyLiveData.getValue()).setValue(list);
    }

    @Override
    public final void onUpgrade(ArrayList list) {
        ((MutableLiveData) viewModel.lazyLiveData.getValue()).setValue(list);
    }

    @Override
    public final void onFail(Throwable error) {
    }
}
