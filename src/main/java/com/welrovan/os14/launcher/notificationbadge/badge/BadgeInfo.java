package com.welrovan.os14.launcher.notificationbadge.badge;

/** The unread count shown on an app icon. */
public class BadgeInfo {
    public int mNotificationCount;

    public void setNotificationCount(int count) {
        mNotificationCount = count;
    }

    public int getNotificationCount() {
        return mNotificationCount;
    }
}
