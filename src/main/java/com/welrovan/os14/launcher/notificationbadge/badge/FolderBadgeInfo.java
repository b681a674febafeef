package com.welrovan.os14.launcher.notificationbadge.badge;

/** A folder's badge: the sum of its items' counts. */
public class FolderBadgeInfo extends BadgeInfo {

    public void addBadgeInfo(BadgeInfo info) {
        if (info != null) {
            mNotificationCount += info.getNotificationCount();
        }
    }
}
