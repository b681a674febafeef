/*
 * Reapplies badges to app icons whose package key is in updateBadges, and records each such icon's
 * container id in folderIds so that folder badges can be refreshed afterward.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;

import java.util.HashSet;
import java.util.Set;

final class Workspace$29 implements Workspace$ItemOperator {
    final PackageKey val$packageKey;
    final Set val$updateBadges;
    final HashSet val$folderIds;

    public Workspace$29(PackageKey packageKey, Set set, HashSet hashSet) {
        this.val$packageKey = packageKey;
        this.val$updateBadges = set;
        this.val$folderIds = hashSet;
    }

    @Override // com.welrovan.os14.launcher.Workspace$ItemOperator
    public final void evaluate(View view, ItemInfo itemInfo) {
        // Order matters here: updateFromItemInfo fills the shared key before set membership is
        // tested against it.
        if ((itemInfo instanceof ShortcutInfo) && (view instanceof BubbleTextView) && this.val$packageKey.updateFromItemInfo(itemInfo) && this.val$updateBadges.contains(this.val$packageKey)) {
            ((BubbleTextView) view).applyBadgeState(itemInfo, true);
            this.val$folderIds.add(itemInfo.container);
        }
    }
}
