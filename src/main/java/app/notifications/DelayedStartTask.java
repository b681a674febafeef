/*
 * Runs one of three jobs picked by mode. Mode 0 cancels every notification in the adapter's groups
 * through the listener service and then posts follow-up work to the adapter's handler. Mode 1
 * waits up to five seconds for the listener service to exist before handing a task to the
 * background executor. Any other mode takes tasks from a TaskQueue one at a time, waiting on its
 * lock when none is pending, until the thread is interrupted. The target's type must match the
 * mode, because each branch casts it without a check.
 */
package app.notifications;

import android.os.Build;
import android.service.notification.StatusBarNotification;

import app.actions.ViewClickDispatcher;
import app.clicks.AnimatorHolder;
import app.dispatch.DispatchRunnable;
import app.tasks.BackgroundExecutor;
import app.work.QueuedTask;
import app.work.TaskQueue;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import java.util.Iterator;

public final class DelayedStartTask extends Thread {
    public final Object target;
    public final int mode;

    public DelayedStartTask(Object obj, int index) {
        mode = index;
        target = obj;
    }

    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ViewClickDispatcher viewClickDispatcher = (ViewClickDispatcher) obj;
                // No Runnable is passed to Thread's constructor, so super.run() does nothing here.
                super.run();
                try {
                    // A failure while cancelling stops the loop, but the groups are still cleared,
                    // on the main thread with the list's update.
                    Iterator it = ((DividerViewHolder) viewClickDispatcher.target).adapter.groups.iterator();
                    while (it.hasNext()) {
                        Iterator it2 = ((NotificationGroup) it.next()).notifications.iterator();
                        while (it2.hasNext()) {
                            StatusBarNotification next = (StatusBarNotification) it2.next();
                            // API 21 and later cancel by key; older versions need the package, tag
                            // and id.
                            if (Build.VERSION.SDK_INT >= 21) {
                                if (ShowBadgeListenerService.myService != null) {
                                    ShowBadgeListenerService.myService.cancelNotification(next.getKey());
                                }
                            } else if (ShowBadgeListenerService.myService != null) {
                                ShowBadgeListenerService.myService.cancelNotification(next.getPackageName(), next.getTag(), next.getId());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((DividerViewHolder) viewClickDispatcher.target).adapter.handler.post(new com.bumptech.glide.manager.v_2(this, 2));
                break;
            case 1:
                super.run();
                // The service may not be bound yet, so a single five-second sleep gives it time;
                // there is no second check or retry.
                if (ShowBadgeListenerService.myService == null) {
                    try {
                        Thread.sleep(5000);
                    } catch (Exception e) {
                    }
                }
                if (ShowBadgeListenerService.myService != null) {
                    // The dispatch runs on the background executor rather than on this thread, and
                    // only once the service exists.
                    BackgroundExecutor.execute(new DispatchRunnable(this, 7));
                    return;
                }
                return;
            default:
                try {
                    // The loop ends on interruption, either through this flag check or through
                    // wait throwing InterruptedException.
                    while (!isInterrupted()) {
                        TaskQueue queue;
                        QueuedTask task;
                        // Wait until a task is pending, then unlink it from the head of the queue.
                        synchronized (((TaskQueue) obj).lock) {
                            while (true) {
                                queue = (TaskQueue) obj;
                                AnimatorHolder pending = queue.pending;
                                task = (QueuedTask) pending.target;
                                if (task != null) {
                                    // Moving the head to the next task while the lock is held
                                    // means each task is handed out once.
                                    pending.target = task.next;
                                }
                                if (task != null) break;
                                queue.lock.wait();
                            }
                        }
                        // The lock is released before the task runs, so it is not held during
                        // processing.
                        TaskQueue.process(queue, task);
                    }
                } catch (InterruptedException e) {
                }
                break;
        }
    }
}
