package picker;

import option.CustomizationOption;

public interface OnOptionClickListener {
    void onOptionClick(CustomizationOption option);
}
