/*
 * A set of StatusBarNotification objects grouped under one key, with a timestamp that can be
 * updated after construction.
 */
package app.notifications;

import java.util.ArrayList;

public final class NotificationGroup {
    public final ArrayList notifications;

    public final String key;

    public long timestamp;

    public NotificationGroup(ArrayList notifications, String key, long timestamp) {
        this.notifications = notifications;
        this.key = key;
        this.timestamp = timestamp;
    }
}
