package app.settings.icon;

import android.view.View;
import android.view.WindowInsets;

/** Keeps the view above the navigation bar. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final Object owner;

    public InsetsListener() {
        this(null);
    }

    public InsetsListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
