/*
 * Applies fetched decoration options and slider edits to a shared ViewState. Loading replaces the
 * option list, makes the first entry the current option, and refreshes the adapter and title. The
 * three change callbacks write scale, vertical offset or horizontal offset into the current option
 * and schedule a redraw. They do nothing while no option is current.
 */
package app.decorator;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;

import device.DeviceSettingsUtil;

import app.settings.icon.ScaleHolder;

import com.android.customization.model.color.ColorOptionsListener;

import java.util.List;

/**
 * Receives the fetched decoration options and the edits made to the selected option.
 */
public final class DecorOptionsListener implements ScaleHolder, ColorOptionsListener {

    public final ViewState owner;

    public DecorOptionsListener(ViewState owner) {
        this.owner = owner;
    }

    @Override
    public final void onSizeChanged(float f_size) {
        ViewState owner = this.owner;
        IconDecOption iconDecOption = owner.selectedOption;
        if (iconDecOption != null) {
            iconDecOption.decScale = f_size;
            ViewState.refreshDelayed(owner);
        }
    }

    @Override
    public final void onSpacingChanged(float f) {
        ViewState owner = this.owner;
        IconDecOption iconDecOption = owner.selectedOption;
        if (iconDecOption != null) {
            // Spacing edits set the vertical offset, and weight edits below set the horizontal
            // one.
            iconDecOption.offsetY = f;
            ViewState.refreshDelayed(owner);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // A null error is ignored without logging.
        if (e != null)
            Log.e("OptionsFecthedListener", "Error loading options", e);
    }

    @Override
    public final void onOptionsLoaded(final List list) {
        ViewState owner = this.owner;
        owner.decOptions.clear();
        owner.decOptions.addAll(list);
        // On an empty list the previous selectedOption is kept unchanged.
        if (!owner.decOptions.isEmpty()) {
            owner.selectedOption = (IconDecOption) owner.decOptions.get(0);
        }

        RecyclerView.Adapter<?> adapter = owner.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The count shown is the loaded list's size, which equals decOptions' size after the copy
        // above.
        if (DeviceSettingsUtil.getDecorLimit(owner.appContext) > 1) {
            owner.title.setText(owner.appContext.getResources().getString(2131952397, list.size(), DeviceSettingsUtil.getDecorLimit(owner.appContext)));
        }
    }

    @Override
    public final void onWeightChanged(float f) {
        ViewState owner = this.owner;
        IconDecOption iconDecOption = owner.selectedOption;
        if (iconDecOption != null) {
            iconDecOption.offsetX = f;
            ViewState.refreshDelayed(owner);
        }
    }
}
