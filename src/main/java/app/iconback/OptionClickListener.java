/*
 * Handles a tap on an option row when per-row selection is in use. Tapping a new option makes it
 * the only selection, opens the icon edit sheet and saves. Tapping the current option again clears
 * the selection and saves a list holding a new IconBackOption(""). The previously selected page
 * and the tapped page are then both redrawn.
 */
package app.iconback;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.clicks.AnimatorHolder;
import app.settings.icon.HostFragment;

import com.android.customization.model.iconback.IconBackOption;

import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    public final IconBackOption option;
    public final int position;

    public OptionClickListener(OptionAdapter adapter, IconBackOption option, int position) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onClick(View clicked) {
        final OptionAdapter adapter = this.adapter;
        final IconBackPresenter presenter = adapter.presenter;
        IconBackOption selected = presenter.selectedOption;
        // Stays -1 when nothing was selected; -1 / columnCount truncates to 0, so page 0 is
        // refreshed in that case. A previous selection at index 5 with 2 columns refreshes page 2.
        int oldIndex = -1;
        if (selected != null) {
            oldIndex = presenter.options.indexOf(selected);
        }
        selected = presenter.selectedOption;
        final ArrayList selectedOptions = presenter.selectedOptions;
        final IconBackOption option = this.option;
        // Compared by reference, not by equals.
        if (selected != option) {
            presenter.selectedOption = option;
            selectedOptions.clear();
            selectedOptions.add(option);
            FragmentManager fm = ((AppCompatActivity) presenter.activity).getSupportFragmentManager();
            HostFragment.showIconEditSheet(fm, 3, presenter.callback);
            IconBackPresenter.saveSelection(presenter);
        } else {
            presenter.selectedOption = null;
            selectedOptions.clear();
            ArrayList list = new ArrayList();
            list.add(new IconBackOption(""));
            
            final AnimatorHolder lambda = new AnimatorHolder(presenter, 17);
            presenter.store.saveOptions(list, lambda);
        }
        final int oldRow = oldIndex / presenter.columnCount;
        adapter.notifyItemChanged(oldRow);
        adapter.notifyItemChanged(position);
    }
}
