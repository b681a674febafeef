/*
 * Runnable whose work is chosen by the task id given at construction. Id 0 does nothing. Id 1
 * passes a new a_2, built from the application and the value 7, to BackgroundExecutorKt.execute.
 * Any other id shuts down the disk logger's HandlerThread kept in CustomBehavior's static fields.
 */
package app.notifications;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;

import app.core.AppHolder;
import app.data.DataCache;
import app.executor.BackgroundExecutorKt;
import app.launcher.CustomBehavior;

public final class BackgroundTask implements Runnable {
	@Override public final void run() {
		switch (taskId) {
			case 0: {
				break;
			}
			case 1: {
				Application application = AppHolder.application;
				ArrayList arrayList = DataCache.items;
				BackgroundExecutorKt.execute(new androidx.core.app.a_2(application, 7));
				break;
			}
			default: {
				Thread thread = CustomBehavior.loggerThread;
				// Only a live thread is stopped. The static thread and handler references are
				// cleared even when quitSafely reports failure, which is only logged.
				if (thread != null && thread.isAlive()) {
					if (!CustomBehavior.loggerThread.quitSafely()) {
						Log.e("DiskBasedLogger", "Unable to quit disk-based logger HandlerThread");
					}
					CustomBehavior.loggerThread = null;
					CustomBehavior.loggerHandler = null;
					return;
				}
				return;
			}
		}
	}
	
	public final int taskId;

	public BackgroundTask(int taskId) {
		super();
		this.taskId = taskId;
	}

	private final void reset() {
		
	}
}
