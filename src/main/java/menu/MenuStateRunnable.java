package menu;

import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

import tasks.EglSlidingHelper;

/** Restores the sliding menu's saved state: the menu (or the secondary menu) open, else the content. */
public final class MenuStateRunnable implements Runnable {
    private final EglSlidingHelper helper;
    private final boolean open;
    private final boolean secondaryOpen;

    public MenuStateRunnable(EglSlidingHelper helper, boolean open, boolean secondaryOpen) {
        this.helper = helper;
        this.open = open;
        this.secondaryOpen = secondaryOpen;
    }

    @Override
    public void run() {
        SlidingMenu menu = (SlidingMenu) helper.secondary;
        if (open) {
            menu.viewAbove.setCurrentItem(secondaryOpen ? 2 : 0, false, false, 0);
        } else {
            menu.showContent(false);
        }
    }
}
