package app.wallpaper.theme;

import com.android.customization.model.color.ColorOption;

/** The option list of one custom-theme step; the picked option's packages go into the theme being built. */
public class OptionsPicker implements k.LoadResult {
    public ColorOption selectedOption;
    public final java.util.List options;

    public OptionsPicker(java.util.List options) {
        this.options = options;
    }

    /** Shows the container that holds the step's option list. */
    public void bindContainer(android.view.ViewGroup container) {
        container.setVisibility(android.view.View.VISIBLE);
    }

    public void setSelectedOption(ColorOption option) {
        this.selectedOption = option;
    }

    public void updateBuilder(ThemeOptionBuilder builder) {
        if (selectedOption != null) {
            selectedOption.packages.forEach(builder::put);
        }
    }
}
