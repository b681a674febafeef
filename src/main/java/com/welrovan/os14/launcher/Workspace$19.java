/*
 * Finishes a drop of a pending item onto the workspace by branching on its item type: type 1
 * becomes a shortcut, type 4 an app widget and type 5 one of the launcher's own widgets, while any
 * other type throws. For type 5 the pending info is wrapped if needed, and its widget id picks the
 * action: add the widget at once, open a list, picker or settings screen, or send a broadcast.
 * Several branches only park the wrapped info in the workspace's pending field, and the receiver
 * in Workspace$20 later reads it back to place the widget.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.launcher.widget.PendingAddWidgetInfo;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.os14.widget.rahmen.SelectRahmenActivity;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;

import java.util.ArrayList;

import searchwidget.DelayedUpdateRunner;

final class Workspace$19 implements Runnable {
    final Workspace owner;
    final PendingAddItemInfo pendingInfo;
    final ItemInfo item;
    final long container;
    final long screenId;

    @Override
    public final void run() {
        PendingAddItemInfo pendingAddInfo = pendingInfo;
        int addType = pendingAddInfo.itemType;
        Workspace workspace = owner;
        if (addType == 1) {
            Launcher launcher = workspace.mLauncher;
            ComponentName componentName = pendingAddInfo.componentName;
            // The target cell array is read from the workspace when run executes, so it must
            // already hold the drop cell by then.
            int[] targetCell = workspace.mTargetCell;
            launcher.processShortcutFromDrop(componentName, container, screenId, targetCell);
        } else {
            ItemInfo item = this.item;
            if (addType == 4) {
                // Spans are taken from the dragged item rather than from the pending info, in the
                // order {spanX, spanY}.
                int[] cellLayout = new int[]{item.spanX, item.spanY};

                Launcher mLauncher = workspace.mLauncher;
                PendingAddWidgetInfo widgetInfo = (PendingAddWidgetInfo) pendingAddInfo;
                int[] layoutXY = workspace.mTargetCell;
                mLauncher.addAppWidgetFromDrop(widgetInfo, container, screenId, layoutXY, cellLayout);
            } else if (addType == 5) {
                // Info that is already of the launcher's own widget kind is added directly.
                // Anything else must be a PendingAddWidgetInfo, or the cast below throws.
                if (pendingAddInfo instanceof PendingAddKKWidgetInfo) {
                    int[] cellLayout = new int[]{item.spanX, item.spanY};

                    Launcher mLauncher = workspace.mLauncher;
                    PendingAddKKWidgetInfo kkWidgetInfo = (PendingAddKKWidgetInfo) pendingAddInfo;
                    int[] layoutXY = workspace.mTargetCell;
                    mLauncher.addKKWidgetFromDrop(kkWidgetInfo, container, screenId, layoutXY, cellLayout);
                    return;
                }
                // Wraps the plain widget info and copies the item's current and minimum spans, so
                // the size chosen during the drag is kept.
                PendingAddKKWidgetInfo kkWidgetInfo = new PendingAddKKWidgetInfo(((PendingAddWidgetInfo) pendingAddInfo).widgetInfo);
                kkWidgetInfo.itemType = 5;
                kkWidgetInfo.spanX = item.spanX;
                kkWidgetInfo.spanY = item.spanY;
                kkWidgetInfo.minSpanX = item.minSpanX;
                kkWidgetInfo.minSpanY = item.minSpanY;

                // Any exception from the branches below is printed and swallowed, so a failed add
                // ends the drop without a new item instead of propagating out of run.
                try {
                    LauncherAppWidgetInfo widgetInfo = ((PendingAddWidgetInfo) pendingAddInfo).widgetInfo;
                    int appWidgetId = widgetInfo.appWidgetId;
                    // This id opens the widget list instead of adding anything.
                    if (appWidgetId == -1000) {
                        workspace.mLauncher.showWidgetsView(true);
                    } else if (appWidgetId == -1001) {
                        Launcher mLauncher = workspace.mLauncher;
                        Workspace mWorkspace = mLauncher.mWorkspace;
                        // Records the current page's screen id as the destination before the
                        // picker opens, because the choice comes back later as an activity result
                        // under request code 7.
                        mLauncher.preparePendingAddInfo(mWorkspace.getScreenIdForPageIndex(
                                mWorkspace.mCurrentPage));

                        // Builds a standard pick-activity request for shortcut creators, with one
                        // extra entry made of the events title and calendar icon listed beside the
                        // installed ones.
                        Intent intent = new Intent("android.intent.action.CREATE_SHORTCUT");
                        Bundle bundle = new Bundle();

                        ArrayList<String> shortcutNames = new ArrayList<String>();
                        shortcutNames.add(mLauncher.getString(R.string.events_title));
                        bundle.putStringArrayList(Intent.EXTRA_SHORTCUT_NAME, shortcutNames);

                        ArrayList<Intent.ShortcutIconResource> shortcutIcons = new ArrayList<Intent.ShortcutIconResource>();
                        shortcutIcons.add(Intent.ShortcutIconResource.fromContext(mLauncher, R.drawable.ic_calendar));
                        bundle.putParcelableArrayList(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIcons);
                        Intent shortcutIntent = new Intent("android.intent.action.PICK_ACTIVITY")
                                .putExtra("android.intent.extra.INTENT", intent)
                                .putExtra("android.intent.extra.TITLE", mLauncher.getString(R.string.title_select_shortcut))
                                .putExtras(bundle);
                        Utilities.startActivityForResultSafely(mLauncher, shortcutIntent, 7);

                    } else if (appWidgetId == -1002) {
                        Launcher mLauncher = workspace.mLauncher;
                        UIUtil.showKKAction(mLauncher, mLauncher.mWorkspace);

                    } else if (appWidgetId == 8087) {
                        // The pending info is stored before the space check, so it is set even
                        // when there is no room. The picker gets the provider's next item id,
                        // which the receiver in Workspace$20 compares against when the result
                        // arrives.
                        workspace.mPendingAddKKWidgetInfo = kkWidgetInfo;
                        if (Workspace.hasSpaceForWidget(workspace, item.spanX, item.spanY, item.minSpanX,
                                item.minSpanY)) {
                            SelectRahmenActivity.start(workspace.mLauncher, (int) LauncherAppState.getLauncherProvider().getNextNewItemId(), true, true);
                        }
                    } else if (appWidgetId == 8089) {
                        Workspace.addKKWidget(workspace, widgetInfo, kkWidgetInfo, workspace.mTargetCell);
                    } else if (appWidgetId == 8091) {
                        workspace.mPendingAddKKWidgetInfo = kkWidgetInfo;
                        if (Workspace.hasSpaceForWidget(workspace, item.spanX, item.spanY, item.minSpanX,
                                item.minSpanY)) {
                            DisplayMetrics dp = workspace.getResources().getDisplayMetrics();
                            // The style picker receives 48 dp converted to pixels with the
                            // workspace's current display metrics.
                            int px = DynamicGrid.pxFromDp(48.0F, dp);
                            FreeStyleSelectStyleActivity.start(workspace.mLauncher, (int) LauncherAppState.getLauncherProvider().getNextNewItemId(), px);
                        }
                    } else if (appWidgetId == 8090) {
                        workspace.mPendingAddKKWidgetInfo = kkWidgetInfo;
                        if (Workspace.hasSpaceForWidget(workspace, item.spanX, item.spanY, item.minSpanX, item.minSpanY)) {
                            // Unlike the other pickers, the clock settings screen gets the fixed
                            // id 101 rather than the next item id. Its result action is handled in
                            // the receiver without any id check.
                            ClockSettingActivity.start(workspace.mLauncher, 101, true, true);
                        }
                    } else if (appWidgetId == 8081) {
                        workspace.mPendingAddKKWidgetInfo = kkWidgetInfo;
                        if (Workspace.hasSpaceForWidget(workspace, item.spanX, item.spanY, item.minSpanX, item.minSpanY)) {
                            // Here a broadcast takes the place of an activity. It is limited to
                            // this launcher's package, carries the next item id and the drop flag,
                            // and the receiver in Workspace$20 handles it like the picker results.
                            Intent widgetIntent = new Intent("action_create_search_widget_view");
                            widgetIntent.putExtra("appWidgetId", (int) LauncherAppState.getLauncherProvider().getNextNewItemId());
                            int i = DelayedUpdateRunner.widgetCount;
                            widgetIntent.putExtra("is_drop_widget", true);
                            widgetIntent.setPackage("com.welrovan.os14.launcher");
                            workspace.mLauncher.sendBroadcast(widgetIntent);
                        }
                    } else {
                        // Any id not listed above is added straight away at the target cell.
                        Workspace.addKKWidget(workspace, widgetInfo, kkWidgetInfo, workspace.mTargetCell);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                throw new IllegalStateException("Unknown item type: " + pendingAddInfo.itemType);
            }
        }
    }

    public Workspace$19(Workspace workspace, PendingAddItemInfo pendingAddItemInfo, ItemInfo itemInfo, long j, long j2) {
        owner = workspace;
        pendingInfo = pendingAddItemInfo;
        item = itemInfo;
        container = j;
        screenId = j2;

    }

}
