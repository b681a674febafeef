/*
 * Reacts to the above view hiding by detaching and hiding the sidebar fragment's root view and
 * then stopping the scroll handler of the fragment's layout. Any exception is swallowed, so a hide
 * never propagates a failure into the sliding menu.
 */
package com.welrovan.os14.slidingmenu;

import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.slidingmenu.lib.CustomViewAbove;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

import sidebar.SidebarFragment;
import app.weather.widget.SidebarScrollHandler;

public final class SidebarHideListener implements CustomViewAbove.OnHideListener {

    public final BaseActivity activity;

    public SidebarHideListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void hideFragment() {
        SidebarFragment fragment = activity.mFrag;
        if (fragment != null) {
            try {

                if (fragment.rootView != null) {
                    // The root view is removed from its parent and marked GONE; a null parent only
                    // skips the removal step.
                    ViewGroup viewParent = (ViewGroup) fragment.rootView.getParent();
                    if (viewParent != null) {
                        viewParent.removeView(fragment.rootView);
                    }
                    fragment.rootView.setVisibility(View.GONE);
                }

                SidebarLayoutCustom layout = fragment.layout;
                SidebarScrollHandler handler = layout != null ? layout.scrollHandler : null;
                if (handler != null) {
                    // Clearing the flag and dropping the pending scrollRunnable stops any queued
                    // scroll step from running after the hide.
                    handler.scrolling = false;
                    handler.removeCallbacks(handler.scrollRunnable);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
