package scroll;

import android.view.View;
import android.widget.OverScroller;

import app.wallpaper.swipe.ScrollState;

/** Scrolling rules of a swipe menu on one side (direction 1 left, -1 right). */
public abstract class HorizontalScrollHelper {
    public final int direction;
    public final View menuView;
    public final ScrollState scrollState = new ScrollState();

    public HorizontalScrollHelper(int direction, View menuView) {
        this.direction = direction;
        this.menuView = menuView;
    }

    public abstract boolean isOutsideMenu(float x, int width);

    public abstract void autoClose(OverScroller scroller, int offset, int duration);

    public abstract void autoOpen(OverScroller scroller, int offset, int duration);

    public abstract ScrollState checkScroll(int offset, int duration);
}
