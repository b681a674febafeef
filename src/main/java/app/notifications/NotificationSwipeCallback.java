/*
 * Lets the user dismiss notification rows by swiping them sideways; dragging is off. onSwiped
 * turns the adapter position back into an index in the adapter's single notifications, its groups,
 * or the expanded group's children. It removes that entry, cancels the matching notifications
 * through the listener service and refreshes the whole list. The mapping depends on the adapter's
 * row order and its expandedGroup field, so both must stay in step with how the adapter lays out
 * rows.
 */
package app.notifications;

import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import java.util.ArrayList;

public final class NotificationSwipeCallback extends ItemTouchHelper.Callback {
    public final NotificationAdapter adapter;

    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    public NotificationSwipeCallback(NotificationAdapter notificationAdapter) {
        adapter = notificationAdapter;
    }

    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // View types 0, 3 and 4 cannot move. Every other row may be swiped either way, since 48 is
        // START | END, and no drag directions are given.
        return ItemTouchHelper.Callback.makeMovementFlags(0, (viewHolder.getItemViewType() == 0 || viewHolder.getItemViewType() == 3 || viewHolder.getItemViewType() == 4) ? 0 : 48);
    }

    public final boolean isLongPressDragEnabled() {
        return false;
    }

    public final boolean isItemViewSwipeEnabled() {
        return true;
    }

    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        NotificationAdapter notificationAdapter = adapter;
        if (notificationAdapter != null) {
            ArrayList<StatusBarNotification> notifications = notificationAdapter.notifications;
            try {
                // Any exception in the mapping or removal is caught below, and then the refresh is
                // also skipped.
                int position = viewHolder.getAdapterPosition();
                // Rows: header, single notifications, header, then groups; the expanded group's children follow its row.
                if (position != 0 && position != notifications.size() + 1 && (notificationAdapter.expandedGroup == -1 || position != notifications.size() + 2 + notificationAdapter.expandedGroup)) {
                    // With n single notifications in rows 1 to n, the list index is position - 1.
                    if (position <= notifications.size()) {
                        StatusBarNotification notification = notifications.remove(position - 1);
                        if (Build.VERSION.SDK_INT >= 21) {
                            if (ShowBadgeListenerService.myService != null) {
                                ShowBadgeListenerService.myService.cancelNotification(notification.getKey());
                            }
                        } else if (ShowBadgeListenerService.myService != null) {
                            ShowBadgeListenerService.myService.cancelNotification(notification.getPackageName(), notification.getTag(), notification.getId());
                        }
                    } else {
                        ArrayList<NotificationGroup> groups = notificationAdapter.groups;
                        // With a valid expanded group at index e, its row sits at n + 2 + e, and
                        // its k children fill the k rows after it, up to groupEnd.
                        if (notificationAdapter.expandedGroup != -1 && groups.size() > notificationAdapter.expandedGroup) {
                            int groupStart = notifications.size() + 2 + notificationAdapter.expandedGroup;
                            int groupEnd = groups.get(notificationAdapter.expandedGroup).notifications.size() + groupStart;
                            // Example: n = 2, e = 1 and k = 3 put groups 0 and 1 at rows 4 and 5,
                            // the children at rows 6 to 8 and group 2 at row 9. A swipe on row 4
                            // removes group 4 - 2 - 2 = 0.
                            if (position < groupStart) {
                                NotificationGroup group = groups.remove(position - 1 - notifications.size() - 1);
                                // Removing a group before the expanded one shifts it down by one,
                                // so the index is lowered to keep the same group expanded.
                                notificationAdapter.expandedGroup--;
                                // A swiped group cancels each notification it holds, by key on API
                                // 21 and later or by package, tag and id before that.
                                if (ShowBadgeListenerService.myService != null) {
                                    for (StatusBarNotification notification : (ArrayList<StatusBarNotification>) group.notifications) {
                                        if (Build.VERSION.SDK_INT >= 21) {
                                            ShowBadgeListenerService.myService.cancelNotification(notification.getKey());
                                        } else {
                                            ShowBadgeListenerService.myService.cancelNotification(notification.getPackageName(), notification.getTag(), notification.getId());
                                        }
                                    }
                                }
                            } else if (position >= groupStart && position <= groupEnd) {
                                // Row groupStart itself was excluded above, so children map to
                                // indexes 0 to k - 1 as position - groupStart - 1; in the example,
                                // row 6 is child 0.
                                StatusBarNotification notification = (StatusBarNotification) groups.get(notificationAdapter.expandedGroup).notifications
                                        .remove(position - 1 - notifications.size() - 1 - notificationAdapter.expandedGroup - 1);
                                if (Build.VERSION.SDK_INT >= 21) {
                                    if (ShowBadgeListenerService.myService != null) {
                                        ShowBadgeListenerService.myService.cancelNotification(notification.getKey());
                                    }
                                } else if (ShowBadgeListenerService.myService != null) {
                                    ShowBadgeListenerService.myService.cancelNotification(notification.getPackageName(), notification.getTag(), notification.getId());
                                }
                            } else {
                                // Groups after the children are offset by k extra rows; in the
                                // example, row 9 maps to 9 - 2 - 2 - 3 = group 2.
                                NotificationGroup group = groups.remove(position - 1 - notifications.size() - 1
                                        - groups.get(notificationAdapter.expandedGroup).notifications.size());
                                if (ShowBadgeListenerService.myService != null) {
                                    for (StatusBarNotification notification : (ArrayList<StatusBarNotification>) group.notifications) {
                                        if (Build.VERSION.SDK_INT >= 21) {
                                            ShowBadgeListenerService.myService.cancelNotification(notification.getKey());
                                        } else {
                                            ShowBadgeListenerService.myService.cancelNotification(notification.getPackageName(), notification.getTag(), notification.getId());
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no expanded group, or an expandedGroup index past the end of
                            // the list, groups follow the second header directly at index position
                            // - n - 2.
                            NotificationGroup group = groups.remove(position - 1 - notifications.size() - 1);
                            if (ShowBadgeListenerService.myService != null) {
                                for (StatusBarNotification notification : (ArrayList<StatusBarNotification>) group.notifications) {
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        ShowBadgeListenerService.myService.cancelNotification(notification.getKey());
                                    } else {
                                        ShowBadgeListenerService.myService.cancelNotification(notification.getPackageName(), notification.getTag(), notification.getId());
                                    }
                                }
                            }
                        }
                    }
                }
                // The whole list is rebound, even when the swiped row was a header or the expanded
                // group's own row and nothing was removed.
                notificationAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
