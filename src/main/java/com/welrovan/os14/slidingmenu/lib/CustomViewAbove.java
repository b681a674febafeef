package com.welrovan.os14.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Holds the content view and slides it sideways to show a menu page: 0 the left menu, 1 the
 * content, 2 the right menu.
 */
public class CustomViewAbove extends FrameLayout {
    private static final int MAX_DURATION = 300;

    public interface OnSlideListener {
        void onSlide(float offset);
    }

    public interface OnHideListener {
        void hideFragment();
    }

    /** The page shown, or being animated to. */
    public int mode = 1;
    /** In sidebar mode the menu's content is hidden each time the content page comes back. */
    public boolean sidebarMode;
    public OnSlideListener onSlideListener;
    public OnHideListener onHideListener;

    private final SlidingMenu menu;
    private ValueAnimator animator;

    public CustomViewAbove(Context context, SlidingMenu menu) {
        super(context);
        this.menu = menu;
    }

    /** The horizontal offset that shows the page. */
    final float offsetOf(int page) {
        return (1 - page) * menu.viewBehind.getMeasuredWidth();
    }

    /**
     * Shows the page, sliding when smooth. A page the menu's mode doesn't allow shows the content.
     * Unless always is set, showing the page already shown does nothing. velocity (pixels a
     * second) shortens the slide after a fling.
     */
    public void setCurrentItem(int page, boolean smooth, boolean always, int velocity) {
        page = Math.max(0, Math.min(SlidingMenu.p - 1, page));
        if (!menu.viewBehind.allows(page)) {
            page = 1;
        }
        float target = offsetOf(page);
        if (!always && page == mode && animator == null && getTranslationX() == target) {
            return;
        }
        int old = mode;
        mode = page;
        boolean hide = page == 1 && getTranslationX() != 0;
        if (page != old) {
            if (page == 0 && menu.menuOpenListener != null) {
                menu.menuOpenListener.onMenuOpen();
            }
            if (page == 1 && menu.onCloseListener != null) {
                menu.onCloseListener.closeFragment();
            }
        }
        if (animator != null) {
            animator.cancel();
        }
        float distance = Math.abs(target - getTranslationX());
        if (!smooth || distance == 0) {
            setOffset(target);
            settled(hide);
            return;
        }
        int duration = MAX_DURATION;
        if (velocity > 0) {
            duration = Math.max(80, Math.min(MAX_DURATION, Math.round(1000f * distance / velocity)));
        }
        ValueAnimator slide = ValueAnimator.ofFloat(getTranslationX(), target);
        slide.setDuration(duration);
        slide.setInterpolator(new DecelerateInterpolator());
        slide.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        slide.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (!cancelled) {
                    animator = null;
                    settled(hide);
                }
            }
        });
        animator = slide;
        slide.start();
    }

    /** Moves the content by the offset during a drag or a slide. */
    final void setOffset(float offset) {
        setTranslationX(offset);
        menu.onOffsetChanged(offset);
        if (onSlideListener != null) {
            onSlideListener.onSlide(offset);
        }
    }

    final void stopSliding() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** hide: the menu was in sight and the content is back. */
    private void settled(boolean hide) {
        if (hide && mode == 1 && sidebarMode && onHideListener != null) {
            onHideListener.hideFragment();
        }
    }
}
