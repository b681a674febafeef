/*
 * Swipe helper for a menu that opens from the left edge, passing direction 1 to the base class.
 * Offsets for this side run from minus the menu width up to 0.
 */
package app.wallpaper.swipe;

import android.view.View;
import android.widget.OverScroller;

import scroll.HorizontalScrollHelper;

public final class LeftScrollHelper extends HorizontalScrollHelper {

    public LeftScrollHelper(View view) {
        super(1, view);
    }

    @Override
    public final boolean isOutsideMenu(float x, int duration) {
        // The touch is outside when x lies beyond the menu's right edge, for example past 200 for
        // a 200-wide menu.
        return x > ((View)menuView).getWidth();
    }

    @Override
    public final void autoClose(OverScroller scroller, int offset, int duration) {
        // Starts at -|offset| and moves by +|offset|, so the scroll ends at 0.
        scroller.startScroll(-Math.abs(offset), 0, Math.abs(offset), 0, duration);
    }

    @Override
    public final void autoOpen(OverScroller scroller, int offset, int duration) {
        // Starts at |offset| and moves by width - |offset|, so the scroll ends at the menu width.
        scroller.startScroll(Math.abs(offset), 0, ((View)menuView).getWidth() - Math.abs(offset), 0, duration);
    }

    @Override
    public final ScrollState checkScroll(int offset, int duration) {
        // Reuses the base class's shared state object, so the next call overwrites the instance
        // returned here.
        ScrollState state = (ScrollState)scrollState;
        state.offset = offset;
        state.duration = duration;
        state.atStart = false;
        // atStart is set from the raw offset before clamping.
        if(offset == 0) {
            state.atStart = true;
        }

        // Clamps into [-width, 0]. With a 200-wide menu, 50 becomes 0 and -250 becomes -200.
        if(state.offset >= 0) {
            state.offset = 0;
        }

        if(state.offset <= -((View)menuView).getWidth()) {
            state.offset = -((View)menuView).getWidth();
        }

        return state;
    }
}
