/*
 * Scroll-change listener whose callback does nothing, so registering it has no effect.
 */
package app.weather.widget;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    @Override
    public final void onScrollChanged() {}
}
