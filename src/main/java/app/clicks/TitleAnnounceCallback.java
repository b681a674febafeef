/*
 * Forwards each option pick from the grid picker to the GridPickerHolder stored in the
 * AnimatorHolder's target, applying the option and then recording bottom_action_bar_visible as
 * true in the view model.
 */
package app.clicks;

import app.options.CustomOption;
import gridoptions.GridViewModel;
import app.selection.OptionSelectedListener;

/**
 * Announces the selected option's title for accessibility and shows the bottom action bar of {@link GridPickerHolder}.
 */
public final class TitleAnnounceCallback implements OptionSelectedListener {

    /**
     * Its target must be a GridPickerHolder; otherwise the cast in onOptionSelected fails.
     */
    public final AnimatorHolder b;

    public TitleAnnounceCallback(AnimatorHolder v1) {
        b = v1;
    }

    @Override
    public final void onOptionSelected(CustomOption messaging) {
        AnimatorHolder callbacks = b;
        String title = messaging.getTitle();
        GridPickerHolder holder = (GridPickerHolder) callbacks.target;
        // One of two strings is chosen by whether the option is already active, with the title
        // formatted into it.
        int resId = messaging.isActive(holder.themeManager) ? 2131952895 : 2131952897;
        String string = holder.getContext().getString(resId, title);
        holder.contentLayout.announceForAccessibility(string);
        GridPickerHolder.applySelectedOption(holder, messaging);
        holder.actionBar.setVisibility(0);
        GridViewModel viewModel = holder.viewModel;
        viewModel.state.set("bottom_action_bar_visible", Boolean.TRUE);
    }
}
