/*
 * On a click, tells the view above the launcher's sliding menu to go to item 0, always with the
 * same fixed arguments true, false and 0.
 */
package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Calls {@code launcher.getSlidingMenu().viewAbove.setCurrentItem(0, true, false, 0)} when the
 * view is clicked.
 */
public final class SlidingMenuClickListener implements View.OnClickListener {

    public final Launcher launcher;

    public SlidingMenuClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        launcher.getSlidingMenu().viewAbove.setCurrentItem(0,true,false,0);
    }
}
