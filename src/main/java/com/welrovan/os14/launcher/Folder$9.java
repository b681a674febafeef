/*
 * Runnable shared by many unrelated owners: mode picks one action, and owner must be the type that
 * case casts to, or the cast throws ClassCastException. The actions are small UI steps posted for
 * later: dropping a layer, snapping a resize frame, hiding search bars, firing a long press,
 * dismissing a popup and starting a drag animation. Others open widgets or settings, handle the
 * terms screen, bind an empty app update, set a folder preview and refresh the app library. Mode 6
 * ends the process.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.os.Process;
import android.view.View;
import android.widget.PopupWindow;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

final class Folder$9 implements Runnable {
    public final int mode;
    final Object owner;

    public Folder$9(Object model, int mode) {
        this.mode = mode;
        this.owner = model;
    }

    @Override
    public final void  run() {
        switch (mode) {
            case 0: {
                ((Folder) owner).mContent.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            }
            case 1: {
                ((AppWidgetResizeFrame) owner).snapToWidget(true);
                return;
            }
            case 2: {
                AppsCustomizeTabHost.getSearchAndIndicators((AppsCustomizeTabHost) owner).setVisibility(View.INVISIBLE);
                return;
            }
            case 3: {
                // A long press fires only if the view is still attached, its window has focus and
                // none was already performed.
                if (CheckLongPressHelper.getView((CheckLongPressHelper) owner).getParent() != null) {
                    if (CheckLongPressHelper.getView((CheckLongPressHelper) owner).hasWindowFocus()) {
                        if (!CheckLongPressHelper.hasPerformedLongPress((CheckLongPressHelper) owner)) {
                            try {
                                // The press state is cleared and the helper notified only when
                                // performLongClick reports it handled the event.
                                if (CheckLongPressHelper.getView((CheckLongPressHelper) owner).performLongClick()) {
                                    CheckLongPressHelper.getView((CheckLongPressHelper) owner).setPressed(false);
                                    CheckLongPressHelper.onLongPressPerformed((CheckLongPressHelper) owner);
                                }
                                return;
                            } catch (ClassCastException e) {
                                CheckLongPressHelper.onLongPressPerformed((CheckLongPressHelper) owner);
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                ((PopupWindow) owner).dismiss();
                return;
            }
            case 5: {
                ((DragView) owner).mAnim.start();
                return;
            }
            case 6: {
                // The analytics call must come before killProcess, because nothing after killing
                // the own pid runs.
                MobclickAgent.onKillProcess(EditItemInfo.getActivityContext((EditItemInfo) owner));
                Process.killProcess(Process.myPid());
                return;
            }
            case 7: {
                ((Launcher$41) owner).owner.showWidgetsView(true);
                return;
            }
            case 8: {
                Launcher workspace = ((Launcher$41) owner).owner;
                LauncherSetting.startLauncherSetting(workspace);
                return;
            }
            case 9: {
                ((LauncherLoadingTermsView) ((LauncherModel$15) owner).termsView).setVisibility(View.GONE);
                if (LauncherLoadingTermsView.getContentView((LauncherLoadingTermsView) ((LauncherModel$15) owner).termsView) != null) {
                    LauncherLoadingTermsView.getContentView((LauncherLoadingTermsView) ((LauncherModel$15) owner).termsView).setVisibility(View.VISIBLE);
                    if (LauncherLoadingTermsView.getAgreeCallback((LauncherLoadingTermsView) ((LauncherModel$15) owner).termsView) != null) {
                        LauncherLoadingTermsView.getAgreeCallback((LauncherLoadingTermsView) ((LauncherModel$15) owner).termsView).loader.termsAccepted = true;
                    }
                }
                return;
            }
            case 10: {
                // bindAppsAdded receives four fresh empty lists.
                ArrayList<Long> modify = new ArrayList<Long>();
                ArrayList<ItemInfo> added = new ArrayList<ItemInfo>();
                ArrayList<ItemInfo> weighAddeditems = new ArrayList<ItemInfo>();
                ArrayList<AppInfo> cacheaddeditems = new ArrayList<AppInfo>();
                ((Launcher) (LauncherModel$Callbacks) owner).bindAppsAdded(modify, added, weighAddeditems,
                        cacheaddeditems);
                return;
            }
            case 11: {
                LauncherSetting LauncherSetting = (LauncherSetting) owner;
                SettingData.setFolderPreviewBackground(LauncherSetting, "1");
                // After saving preview background "1", Hotseat$1 in mode 8 is posted on the decor
                // view to run after 2000 ms.
                LauncherSetting.getWindow().getDecorView().postDelayed(new Hotseat$1(this, 8), 2000);
                return;
            }
            case 12:
                OSAppLibraryLayout.refreshLayout((OSAppLibraryLayout) ((LauncherModel$1$1) owner).layout);
                return;
            // Covers every mode outside 0 to 12: reruns the quick search with the current search
            // text.
            default: {
                QuickAppSearch quickAppSearch = (QuickAppSearch) owner;
                QuickAppSearch.showSearchResult(quickAppSearch, QuickAppSearch.getSearchText(quickAppSearch));
            }
        }

    }
}
