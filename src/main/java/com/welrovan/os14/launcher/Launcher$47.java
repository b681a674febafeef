/*
 * Serves two unrelated roles, chosen by the constructor. The three Object fields change type
 * between them. The badge form feeds evaluate: it refreshes badges on items whose package key is
 * in a changed set and collects their container ids. The guide form feeds onClose: it removes the
 * guide view and then runs an optional follow-up runnable.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.guide.HomePageGestureGuide;
import com.welrovan.os14.launcher.guide.HomePageGestureGuide$OnCloseListener;
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;

import java.util.HashSet;
import java.util.Set;

final class Launcher$47 implements Workspace$ItemOperator, HomePageGestureGuide$OnCloseListener {
    final Object homePageGestureGuide;
    final Object owner;
    final Object runnable;

    /**
     * Badge form: packageKey is a reusable key, set holds the changed keys and hashSet receives
     * container ids. Only evaluate may be called on this form.
     */
    public Launcher$47(PackageKey packageKey, Set set, HashSet hashSet) {
        this.homePageGestureGuide = packageKey;
        this.runnable = set;
        this.owner = hashSet;
    }

    /**
     * Guide form, for onClose only. runnable may be null.
     */
    public Launcher$47(Launcher launcher, HomePageGestureGuide homePageGestureGuide, Runnable runnable) {
        this.owner = launcher;
        this.homePageGestureGuide = homePageGestureGuide;
        this.runnable = runnable;
    }

    @Override // com.welrovan.os14.launcher.Workspace$ItemOperator
    public void evaluate(View view, ItemInfo info) {
        HashSet addedContainers = (HashSet) this.owner;
        Set changedPackages = (Set) this.runnable;
        PackageKey newBadgeKey = (PackageKey) this.homePageGestureGuide;

        // A SuggestAppInfo with infoType other than 100, or whose key fails to update, drops to
        // the else branch. That branch calls updateFromItemInfo a second time.
        if (info instanceof SuggestAppInfo && ((SuggestAppInfo) info).infoType == 100
                && newBadgeKey.updateFromItemInfo(info)) {
            if (!changedPackages.contains(newBadgeKey)) {
                return;
            }
            // Only these two view types get applyBadgeState; the container is recorded for the
            // other view types too.
            if (view instanceof BubbleTextView) {
                ((BubbleTextView) view).applyBadgeState(info, true);
            } else if (view instanceof PagedViewIcon) {
                ((PagedViewIcon) view).applyBadgeState(info, true);
            }
        } else {
            if ((info instanceof AppInfo) || (info instanceof ShortcutInfo)) {
                if (newBadgeKey.updateFromItemInfo(info) && changedPackages.contains(newBadgeKey)) {
                    if (view instanceof BubbleTextView) {
                        ((BubbleTextView) view).applyBadgeState(info, true);
                    } else if (view instanceof PagedViewIcon) {
                        ((PagedViewIcon) view).applyBadgeState(info, true);
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // Reached only when the key matched a changed package. Because the target is a set,
        // several items in one container add its id once.
        addedContainers.add(info.container);
    }

    @Override // com.welrovan.os14.launcher.guide.HomePageGestureGuide$OnCloseListener
    public void onClose() {
        // The guide must be a child of the container this returns, or removeView has nothing to
        // remove.
        Launcher.getGuideContainer((Launcher) this.owner).removeView((HomePageGestureGuide) this.homePageGestureGuide);
        Runnable runnable = (Runnable) this.runnable;
        if (runnable != null) {
            runnable.run();
        }
    }
}
