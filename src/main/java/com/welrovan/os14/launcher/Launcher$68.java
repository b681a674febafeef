/*
 * Animator listener that completes the open transition from the workspace to the app drawer tab
 * host. When the animation ends, it reports the end of the transition for both views and restores
 * the tab container background alpha. It then uses the drawer background style setting to choose
 * reveal-view visibility and page background visibility. Finally it drops the animation layers and
 * hides the search bar if there is one.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.reveal.widget.RevealBackgroundView;

final class Launcher$68 extends AnimatorListenerAdapter {
    final Launcher owner;
    final AppsCustomizeTabHost toView;
    final Drawable tabContainerBg;
    final LinearLayout content;
    final View fromView;
    final RevealBackgroundView revealView;
    final View page;
    final AppsCustomizePagedView pagedViewContent;

    public Launcher$68(Launcher opener, Workspace from, AppsCustomizeTabHost toView, Drawable tabContainerBg, RevealBackgroundView revealView, View page, LinearLayout content, AppsCustomizePagedView pagedViewContent) {
        this.owner = opener;
        this.fromView = from;
        this.toView = toView;
        this.tabContainerBg = tabContainerBg;
        this.revealView = revealView;
        this.page = page;
        this.content = content;
        this.pagedViewContent = pagedViewContent;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animation) {
        // Both views are reported with animated true and the last flag false; Launcher$78 and
        // Launcher$81 pass true for that flag when closing back to the workspace.
        this.owner.dispatchOnLauncherTransitionEnd(this.fromView, true, false);
        this.owner.dispatchOnLauncherTransitionEnd(this.toView, true, false);

        if (this.tabContainerBg != null) {
            if (TextUtils.equals("com.welrovan.gsl", "com.welrovan.os14.launcher")) {
                this.tabContainerBg.setAlpha(0);
            } else {
                this.tabContainerBg.setAlpha(255);
            }
        }
        // The style is read once and reused for both the reveal view and the page backgrounds. The
        // test is an exact, case-sensitive match with "Blur wallpaper".
        String drawerBgColorStyle = SettingData.getDrawerBgColorStyle(this.owner);
        boolean isBlur = drawerBgColorStyle.equals("Blur wallpaper");
        // The reveal view's visibility changes only in circle mode; otherwise it keeps whatever
        // state the animation left. With the blur style it stays visible, and with any other style
        // it becomes invisible.
        if (Launcher.isCircle) {
            if (isBlur) {
                this.revealView.setVisibility(View.VISIBLE);
            } else {
                this.revealView.setVisibility(View.INVISIBLE);
            }
        }
        // Layer type none is set on each animated view that exists, so no offscreen layer is kept
        // once the motion has ended.
        this.revealView.setLayerType(View.LAYER_TYPE_NONE, null);
        if (this.page != null) {
            this.page.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (this.content != null) {
            this.content.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        if (this.content != null) {
            this.content.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        // Page backgrounds are hidden exactly when the blur style is selected.
        if (isBlur) {
            this.pagedViewContent.setPageBackgroundsVisible(false);
        } else {
            this.pagedViewContent.setPageBackgroundsVisible(true);
        }
        if (this.owner.mSearchDropTargetBar != null) {
            this.owner.mSearchDropTargetBar.hideSearchBar();
        }
    }
}
