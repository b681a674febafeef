package androidx.activity.result;

import app.iconback.IconBackPresenter;
import com.android.customization.model.color.ColorOptionsListener;
import com.android.customization.model.iconback.IconBackOption;

import java.util.List;

/** Kind 2 lists a custom-theme step's options (p). Kind 4: takes the saved icon backs as the IconBackPresenter's (owner) selection. */
public final class b_2 implements ColorOptionsListener {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onOptionsLoaded(List options) {
        IconBackPresenter presenter = (IconBackPresenter) owner;
        presenter.selectedOptions.clear();
        presenter.selectedOptions.addAll(options);
        presenter.selectedOption = options.isEmpty() ? null : (IconBackOption) options.get(0);
        if (presenter.adapter != null) presenter.adapter.notifyDataSetChanged();
    }

    /** Kind 2: the options a custom-theme step (owner) prepared become its list and picker. */
    public void p(java.util.ArrayList options) {
        com.android.customization.picker.theme.ColorStepFragment fragment =
                (com.android.customization.picker.theme.ColorStepFragment) owner;
        app.wallpaper.theme.OptionsPicker picker = new app.wallpaper.theme.OptionsPicker(options);
        fragment.adapter = new d0.ThemeOptionsAdapter(options, picker);
        fragment.recyclerView.setAdapter(fragment.adapter);
        new com.android.customization.picker.theme.ThemeLoadCallback(fragment).onLoaded(picker);
    }

    @Override
    public void onError(Throwable error) {
    }
}
