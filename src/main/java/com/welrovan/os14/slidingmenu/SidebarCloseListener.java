/*
 * Forwards sliding-menu close events to the activity's sidebar fragment, reading mFrag at call
 * time; it does nothing while that field is null, and any exception from closing is swallowed.
 */
package com.welrovan.os14.slidingmenu;

import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

import sidebar.SidebarFragment;

public final class SidebarCloseListener implements SlidingMenu.OnCloseListener {

    public final BaseActivity activity;

    public SidebarCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void closeFragment() {
        SidebarFragment fragment = activity.mFrag;
        if (fragment != null) {
            try {
                fragment.closeSidebar();
            } catch (Exception ignored) {
            }
        }
    }
}
