package app.wallpaper.theme;

import com.android.customization.model.color.ColorOption;

/** The option list of one custom-theme step; the picked option's packages go into the theme being built. */
public class OptionsPicker {
    public ColorOption selectedOption;

    public void setSelectedOption(ColorOption option) {
        this.selectedOption = option;
    }

    public void updateBuilder(ThemeOptionBuilder builder) {
        if (selectedOption != null) {
            selectedOption.packages.forEach(builder::put);
        }
    }
}
