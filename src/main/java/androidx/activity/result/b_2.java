package androidx.activity.result;

import app.iconback.IconBackPresenter;
import com.android.customization.model.color.ColorOptionsListener;
import com.android.customization.model.iconback.IconBackOption;

import java.util.List;

/** Kind 4: takes the saved icon backs as the IconBackPresenter's (owner) selection. */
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

    @Override
    public void onError(Throwable error) {
    }
}
