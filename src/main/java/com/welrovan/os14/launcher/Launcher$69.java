/*
 * One Runnable class carries several deferred launcher jobs, chosen by the integer kind given at
 * construction. Target and payload are cast to whatever that kind expects, so a wrong pairing
 * fails with ClassCastException when run. The jobs are: starting a pending state animation,
 * reshowing a hidden folder item, pruning the system folder, filling the used-apps picker, playing
 * animators together, removing a draw listener, and notifying widget-provider changes. Any other
 * kind runs the payload and then enables free scroll on a paged view.
 */
package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

final class Launcher$69 implements Runnable {
	/**
	 * Kinds 0 through 6 have their own cases in run(); any other value goes to the default branch.
	 */
	public final int kind;
    final Object target;
	final Object payload;

    public Launcher$69(int kind, Object target, Object payload) {
		this.kind = kind;
        this.target = target;
		this.payload = payload;
    }

	/**
	 * Builds a kind 4 job. The animator list is stored as the target and the set as the payload,
	 * which matches the casts in case 4.
	 */
	public Launcher$69(AnimatorSet animatorSet, ArrayList animators) {
		this.kind = 4;
		this.payload = animatorSet;
		this.target = animators;
	}

    @Override
    public final void run() {
		switch (this.kind) {
			case 6: {
				LauncherModel$PackageUpdatedTask task = (LauncherModel$PackageUpdatedTask) this.target;
				LauncherModel$Callbacks callbacks = (LauncherModel$Callbacks) LauncherModel.getCallbacksRef(task.this$0).get();

				// The notification is skipped if the callbacks captured in the payload are no
				// longer the model's current ones, or the reference now yields null.
				if (((LauncherModel$Callbacks) this.payload) == callbacks && callbacks != null) {
					((Launcher) callbacks).notifyWidgetProvidersChanged();
				}
				
				return;
			}
			
			case 5: {
				LauncherAnimUtils$2 listener = (LauncherAnimUtils$2) this.target;
				ViewTreeObserver observer = listener.val$view.getViewTreeObserver();
				ViewTreeObserver.OnDrawListener drawListener = (ViewTreeObserver.OnDrawListener) this.payload;
				observer.removeOnDrawListener(drawListener);
				return;
			}
			
			case 4: {
				Collection animators = (Collection) this.target;
				AnimatorSet animatorSet = (AnimatorSet) this.payload;
				animatorSet.playTogether(animators);
				animatorSet.start();
				break;
			}

			case 2: {
				LauncherModel model = (LauncherModel) this.payload;
				IOSSelectUsedAppsActivity activity = (IOSSelectUsedAppsActivity) this.target;
				// Until the model reports all apps loaded, this same runnable is reposted every
				// 1000 ms on the list view, and the loading view stays visible meanwhile.
				if (model.mAllAppsLoaded) {
					IOSSelectUsedAppsActivity.setAppList(activity, new ArrayList(model.mBgAllAppsList.data));
					Iterator<ItemInfo> iterator = ((ArrayList<ItemInfo>) LauncherModel.sBgDataModel.workspaceItems).iterator();
					while (iterator.hasNext()) {
						ItemInfo item = iterator.next();
						if (item instanceof ShortcutInfo) {
							ShortcutInfo shortcut = (ShortcutInfo) item;
							Intent intent = shortcut.intent;
							// Apps already in the hotseat are dropped from the selection list
							if (shortcut.container == -101L && intent != null && intent.getComponent() != null) {
								ComponentName component = intent.getComponent();
								activity.select.remove(component);
								// The scan runs backwards and stops at the first match, so only
								// the last matching entry is removed; an earlier duplicate of the
								// same component would stay in the list.
								int index = IOSSelectUsedAppsActivity.getAppList(activity).size() - 1;
								while (index >= 0) {
									AppInfo app = (AppInfo) IOSSelectUsedAppsActivity.getAppList(activity).get(index);
									if (!component.equals(app.componentName)) {
										--index;
									} else {
										IOSSelectUsedAppsActivity.getAppList(activity).remove(app);
										break;
									}
								}
							}
						}
					}

					// The list is sorted by app name only after pruning. The loading view is then
					// swapped for the list and the confirm view.
					Collections.sort(IOSSelectUsedAppsActivity.getAppList(activity), LauncherModel.getAppNameComparator());
					IOSSelectUsedAppsActivity.refreshAppList(activity);
					IOSSelectUsedAppsActivity.getLoadingView(activity).setVisibility(View.GONE);
					IOSSelectUsedAppsActivity.getAppListView(activity).setVisibility(View.VISIBLE);
					IOSSelectUsedAppsActivity.getConfirmView(activity).setVisibility(View.VISIBLE);
				} else {
					IOSSelectUsedAppsActivity.getAppListView(activity).postDelayed(this, 1000);
					return;
				}

				break;
			}

			case 3: {
				Launcher launcher = (Launcher) this.target;
				// If the system folder icon or its info is missing, nothing is removed, but the
				// follow-up job below is still posted.
				FolderIcon folderIcon = (FolderIcon) launcher.mWorkspace.getFolderIconForId((int) LauncherProvider.S_SYSTEM_FOLDER_ID);
				FolderInfo folderInfo = null;
				if (folderIcon != null) {
					folderInfo = folderIcon.mInfo;
				}

				if (folderInfo != null) {
					int i;
					for (i = 0; i < ((ArrayList) this.payload).size(); ++i) {
						ShortcutInfo shortcut = (ShortcutInfo) ((ArrayList) this.payload).get(i);
						if (shortcut.intent != null) {
							int j = 0;
							while (j < folderInfo.contents.size()) {
								ShortcutInfo folderItem = folderInfo.contents.get(j);
								// Items match when the toString() of both intents is equal. At
								// most one folder item is removed for each payload shortcut, and
								// false is passed to remove.
								if (folderItem.intent == null || !folderItem.intent.toString().equals(shortcut.intent.toString())) {
									++j;
								} else {
									folderIcon.mInfo.remove(folderItem, false);
									break;
								}
							}
						}
					}
				}

				// A Hotseat$1 job of kind 6 wrapping this runnable is posted on the launcher in
				// every case.
				Launcher.postLauncherRunnable(launcher, new Hotseat$1(this, 6));
				break;
			}

			case 1: {
				FolderIcon folderIcon = (FolderIcon) this.target;
				// The item leaves the hidden set before the folder shows it, and then the icon
				// redraws.
				folderIcon.mHiddenItems.remove((ShortcutInfo) this.payload);
				folderIcon.mFolder.showItem((ShortcutInfo) this.payload);
				folderIcon.invalidate();
				break;
			}

			case 0: {
				Launcher launcher = (Launcher) this.target;
				// The animation starts only if it is still the launcher's current state animation,
				// so a newer transition turns this job into a no-op; a null current animation is
				// never started.
				if (Launcher.getStateAnimation(launcher) == (AnimatorSet) this.payload) {
					if (Launcher.getStateAnimation(launcher) != null) {
						Launcher.getStateAnimation(launcher).start();
					}
				}

				break;
			}

			default: {
				((Runnable) this.payload).run();
				((PagedView) this.target).enableFreeScroll();
				break;
			}
        }
    }
}
