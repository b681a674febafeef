package app.clicks;

import app.options.CustomOption;
import app.picker.PickerViewModel;
import app.selection.OptionSelectedListener;

/**
 * Announces the selected option's title for accessibility and shows the bottom action bar of {@link GridPickerHolder}.
 */
public final class TitleAnnounceCallback implements OptionSelectedListener {

    public final OptionCallbacks b;

    public TitleAnnounceCallback(OptionCallbacks v1) {
        b = v1;
    }

    @Override
    public final void onOptionSelected(CustomOption messaging) {
        OptionCallbacks callbacks = b;
        String title = messaging.getTitle();
        GridPickerHolder holder = (GridPickerHolder) callbacks.target;
        int resId = messaging.isActive(holder.optionManager) ? 2131952895 : 2131952897;
        String string = holder.getContext().getString(resId, title);
        holder.contentView.announceForAccessibility(string);
        // Selection happens before showing the bar, and the saved flag keeps the bar visible
        // across recreation.
        GridPickerHolder.selectOption(holder, messaging);
        holder.bottomActionBar.setVisibility(0);
        PickerViewModel viewModel = holder.viewModel;
        viewModel.savedState.set("bottom_action_bar_visible", Boolean.TRUE);
    }
}
