/*
 * End listener for closing the drawer back to the workspace with a reveal animation. In circle
 * mode it sets the reveal view's visibility and alpha from the drawer background style. It then
 * hides the drawer, reports the end of the transition for both views, runs the completion callback
 * and removes the layers. Last, it resets the paged content and, for target state 1, returns to
 * the workspace before updating the page scroll.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.reveal.widget.RevealBackgroundView;

final class Launcher$78 extends AnimatorListenerAdapter {
    final Launcher owner;
    final AppsCustomizePagedView contentPaged;
    final View fromView;
    final View toView;
    final View page;
    final LinearLayout content;
	final RevealBackgroundView revealView;
    final int toState;
    final Runnable onCompleteRunnable;

    public Launcher$78(Launcher launcher, RevealBackgroundView revealView, AppsCustomizeTabHost fromView, Workspace toView, Runnable onCompleteRunnable, View page, LinearLayout content, AppsCustomizePagedView contentPaged, int toState) {
        this.owner = launcher;
        this.revealView = revealView;
        this.fromView = fromView;
        this.toView = toView;
        this.onCompleteRunnable = onCompleteRunnable;
        this.page = page;
        this.content = content;
        this.contentPaged = contentPaged;
        this.toState = toState;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animation) {
        if (Launcher.isCircle) {
            String drawerBgColorStyle = SettingData.getDrawerBgColorStyle(this.owner);
            // The literal is the receiver here, so a null style counts as non-blur.
            if ("Blur wallpaper".equals(drawerBgColorStyle)) {
                // With blur, the reveal view is gone and fully transparent; otherwise it is
                // visible at full alpha.
                this.revealView.setVisibility(View.GONE);
                this.revealView.setAlpha(0);
            } else {
                this.revealView.setVisibility(View.VISIBLE);
                this.revealView.setAlpha(1);
            }
        }

        this.fromView.setVisibility(View.GONE);
        this.owner.dispatchOnLauncherTransitionEnd(this.fromView, true, true);
        this.owner.dispatchOnLauncherTransitionEnd(this.toView, true, true);
        // The completion callback runs after both end events and before the layers and page state
        // are reset.
        if (this.onCompleteRunnable != null) {
            this.onCompleteRunnable.run();
        }

        this.revealView.setLayerType(0, null);
        if (this.page != null) {
            this.page.setLayerType(0, null);
        }
        if (this.content != null) {
            this.content.setLayerType(0, null);
        }

        AppsCustomizePagedView pagedView = this.contentPaged;
        pagedView.setPageBackgroundsVisible(true);
        int childCount = pagedView.getChildCount();
        int i;
        // Every child page is made visible again, whatever the animation left hidden.
        for(i = 0; i < childCount; ++i) {
            pagedView.getChildAt(i).setVisibility(View.VISIBLE);
        }

        if (this.page != null) {
            this.page.setTranslationX(0);
            this.page.setTranslationY(0);
            this.page.setAlpha(1);
        }

        // The current page becomes the one the pager reports as next, so the pager settles on its
        // scroll target.
        pagedView.setCurrentPage(pagedView.getNextPage());
        // Only target state 1 triggers onReturnToWorkspace; the page scroll update below runs for
        // every state.
        if (this.toState == 1) {
            Launcher.onReturnToWorkspace(this.owner);
        }

        this.owner.mAppsCustomizeContent.updateCurrentPageScroll();
    }
}
