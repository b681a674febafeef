/*
 * Loads a new notification snapshot into the notification center held by a DelayedStartTask. The
 * center's items and extraItems lists are emptied and refilled in place with the given lists'
 * contents, then the adapter is told to redraw everything. If the target cannot be cast, the error
 * is printed and nothing changes.
 */
package app.notifications;

import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

import java.util.ArrayList;

public final class UpdateListRunnable implements Runnable {
	public final ArrayList notifications;
	public final ArrayList groups;
	public final DelayedStartTask owner;
	
	public UpdateListRunnable(final DelayedStartTask owner, final ArrayList notifications, final ArrayList groups) {
		this.owner = owner;
		this.notifications = notifications;
		this.groups = groups;
	}
	
	@Override public final void run() {
		final NotificationCenterView view;
		try {
			view = (NotificationCenterView)owner.target;
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		
		final NotificationCenterView cent = (NotificationCenterView)owner.target;
		try {
			
			view.items.clear();
			cent.extraItems.clear();
			
			cent.items.addAll(notifications);
			cent.extraItems.addAll(groups);
			int pos = NotificationCenterView.debugLevel;
			cent.items.size();
			cent.extraItems.size();
			// Collapses any expanded group, since the old index may name a different group, or
			// none, in the new list.
			cent.adapter.expandedGroup = -1;
			cent.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
