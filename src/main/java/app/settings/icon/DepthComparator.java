package app.settings.icon;

import android.view.View;
import android.view.WindowInsets;

/** Pads the collapsing header below the status bar. */
public final class DepthComparator implements View.OnApplyWindowInsetsListener {
    public DepthComparator() {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.setPadding(v.getPaddingLeft(), insets.getSystemWindowInsetTop(), v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }
}
