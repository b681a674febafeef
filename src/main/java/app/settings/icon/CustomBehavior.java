package app.settings.icon;

import android.view.View;
import android.view.WindowInsets;

/** Keeps the sections list above the navigation bar. */
public final class CustomBehavior implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public CustomBehavior(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
