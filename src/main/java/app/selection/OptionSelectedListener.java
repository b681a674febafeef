package app.selection;

import app.options.CustomOption;

public interface OptionSelectedListener {
    void onOptionSelected(CustomOption option);
}
