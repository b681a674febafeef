/*
 * Shared Runnable whose mode picks both the job and the types held in its two Object slots. Mode 0
 * refreshes badges for a set of changed packages on the workspace and the apps drawer. Modes 1 and
 * 3 bind a widget or folders, mode 2 removes a draw listener, and mode 4 shows a dialog when the
 * widget list is empty. Any other mode animates the removal of a page from a PagedView.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;
import com.welrovan.os14.launcher.util.LongArrayMap;
import com.welrovan.os14.launcher.widget.WidgetsContainerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

final class Launcher$56 implements Runnable {
    public final int mode;
    final Object owner;
    final Object updateBadges;

    public Launcher$56(int i, Object obj, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.updateBadges = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            // Each surface runs a first pass (true) that refreshes badges and fills a fresh
            // HashSet with container ids. A second pass (false) then receives that set.
            case 0:
                Launcher launcher = (Launcher) this.owner;
                Workspace workspace = launcher.mWorkspace;
                PackageKey packageKey = new PackageKey(null);
                HashSet hashSet = new HashSet();
                Set changedPackages = (Set) this.updateBadges;
                workspace.mapOverItems(true, new Workspace$29(packageKey, changedPackages, hashSet));
                workspace.mapOverItems(false, new Workspace$23(workspace, hashSet));
                AppsCustomizePagedView appsCustomize = launcher.mAppsCustomizeContent;
                PackageKey packageKey2 = new PackageKey(null);
                HashSet hashSet2 = new HashSet();
                appsCustomize.mapOverItems(true, new Launcher$47(packageKey2, changedPackages, hashSet2));
                appsCustomize.mapOverItems(false, new Stats(appsCustomize, hashSet2));
                return;
            case 1:
                ((Launcher) this.owner).bindAppWidget((LauncherAppWidgetInfo) this.updateBadges);
                return;
            case 2:
                // owner is the Launcher$52 and updateBadges is the listener to remove; the tree
                // observer is null-checked before use.
                Launcher$52 launcher$52 = (Launcher$52) this.owner;
                View decorView = launcher$52.owner.mWorkspace;
                if (decorView != null && decorView.getViewTreeObserver() != null) {
                    launcher$52.owner.mWorkspace.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) this.updateBadges);
                }
                return;
            case 3:
                ((Launcher) this.owner).bindFolders((LongArrayMap) this.updateBadges);
                return;
            case 4:
                // The dialog appears only if the widget list is empty, the activity is not
                // finishing and the launcher state is 5 or 7; otherwise nothing happens.
                if (((WidgetsContainerView) this.updateBadges).isEmpty()) {
                    LauncherStateTransitionAnimation anim = (LauncherStateTransitionAnimation) this.owner;
                    Activity activity = anim.mLauncher;
                    if (activity != null && !activity.isFinishing()) {
                        Launcher launcher4 = anim.mLauncher;
                        int mState = launcher4.mState;
                        if (mState == 5 || mState == 7) {
                            MaterialDialog dialog = new MaterialDialog(launcher4);
                            dialog.setTitle(R.string.no_app_widget_title);
                            dialog.setMessage(R.string.no_app_widget_hints);
                            // Launcher$94 in mode 5 handles the "got it" button.
                            dialog.setPositiveButton(R.string.gotit, new Launcher$94(this, 5));
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                PagedView pagedView = (PagedView) this.owner;
                View child = (View) this.updateBadges;
                // Taken before removeView, while the child still has its index.
                int removeIndex = pagedView.indexOfChild(child);
                // Fills mTempVisiblePagesRange with the first and last visible page indexes.
                pagedView.getOverviewModePages(pagedView.mTempVisiblePagesRange);
                int[] rangeValues = pagedView.mTempVisiblePagesRange;
                boolean singleClearButton = rangeValues[0] == rangeValues[1];
                // True when only one page is visible or the removed page is past the first visible
                // one; then pages to its left move. Otherwise pages to its right move.
                boolean clearButtonLeft = singleClearButton || removeIndex > rangeValues[0];
                if (clearButtonLeft) {
                    // Snaps to the page left of the removed one; with removeIndex 3 that is page
                    // 2.
                    pagedView.snapToPageImmediately(removeIndex - 1);
                }
                // Example: range [2,4] and removeIndex 3 give clearButtonLeft, so pages 2 to 2
                // move. removeIndex 2 gives pages 3 to min(4, count-1). A single range [1,1] with
                // removeIndex 1 gives page 0.
                int translatePage = singleClearButton ? 0 : pagedView.mTempVisiblePagesRange[0];
                int endPage = Math.min(pagedView.mTempVisiblePagesRange[1], pagedView.getChildCount() - 1);
                if (!clearButtonLeft) {
                    translatePage = removeIndex + 1;
                }
                if (clearButtonLeft) {
                    endPage = removeIndex - 1;
                }
                ArrayList<Animator> animatorList = new ArrayList<>();
                for (int d = translatePage; d <= endPage; d++) {
                    View v = pagedView.getChildAt(d);
                    int offsetX;
                    int endOffsetX;
                    if (clearButtonLeft) {
                        int viewportOffsetX = pagedView.getViewportOffsetX();
                        // Page 0 has no left neighbour, so its start is one page width plus
                        // spacing left of its own offset.
                        if (d == 0) {
                            offsetX = (pagedView.getChildOffset(d) + viewportOffsetX) - pagedView.getPageAt(d).getMeasuredWidth() - pagedView.mPageSpacing;
                        } else {
                            // Translation is start minus end, one slot left of the page's place,
                            // animated back to 0.
                            offsetX = pagedView.getChildOffset(d - 1) + viewportOffsetX;
                        }
                        endOffsetX = pagedView.getViewportOffsetX() + pagedView.getChildOffset(d);
                    } else {
                        // Right-hand pages start one slot to the right, as the offset difference
                        // from their left neighbour, and slide to 0.
                        offsetX = pagedView.getChildOffset(d) - pagedView.getChildOffset(d - 1);
                        endOffsetX = 0;
                    }
                    // Alpha is raised to at least 0.01 before it animates to 1.
                    v.setAlpha(Math.max(v.getAlpha(), 0.01f));
                    v.setTranslationX(offsetX - endOffsetX);
                    AnimatorSet a2 = new AnimatorSet();
                    a2.playTogether(ObjectAnimator.ofFloat(v, "translationX", 0.0f), ObjectAnimator.ofFloat(v, "alpha", 1.0f));
                    animatorList.add(a2);
                }
                AnimatorSet finalAnim = new AnimatorSet();
                finalAnim.playTogether(animatorList);
                // The animation starts before the child is removed, so the starting translations
                // use the current offsets. Then beginPageRemoval, removeView and onRemoveView run
                // in that order.
                finalAnim.setDuration(PagedView.getPageRemoveDuration(pagedView));
                finalAnim.addListener(new Cling$4(this, 7));
                finalAnim.start();
                PagedView.beginPageRemoval(pagedView);
                pagedView.removeView(child);
                pagedView.onRemoveView(child, true);
                return;
        }
    }
}
